package unnamed;

/**
 * A transform run on a block.
 */
public interface BlockTransform {
    void transform(byte[] in, byte[] out);
}
