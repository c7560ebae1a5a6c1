package unnamed;

/**
 * Marks the call of BitslicedPermutation's public constructor; it carries nothing.
 */
public class ConstructionMarker {
}
