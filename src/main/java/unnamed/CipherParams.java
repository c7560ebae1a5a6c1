package unnamed;

/**
 * Parameters accepted, and ignored, by BitslicedCircuit's constructor.
 */
public class CipherParams {
}
