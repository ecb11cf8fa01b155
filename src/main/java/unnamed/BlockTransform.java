/*
 * Gives two equal entry points for one block operation, each default calling the other. An
 * implementation must override at least one, or a call recurses until StackOverflowError.
 */
package unnamed;

/**
 * A block transform. Implementations give one of the two forms; each form hands on to the other.
 */
interface BlockTransform {
    /**
     * Transforms the block in into out.
     */
    default void processBlock(byte[] in, byte[] out) {
        transform(out, in);
    }

    /**
     * Transforms the block in into out, the output named first.
     */
    default void transform(byte[] out, byte[] in) {
        processBlock(in, out);
    }
}
