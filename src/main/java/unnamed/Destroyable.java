package unnamed;

/**
 * An object that can be destroyed.
 */
public interface Destroyable {
    /**
     * Releases what the implementer holds once the object is no longer needed.
     */
    void destroy();
}
