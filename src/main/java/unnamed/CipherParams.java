package unnamed;

/**
 * Parameters accepted, and ignored, by BitsliceTransform2's constructor.
 */
public class CipherParams {
}
