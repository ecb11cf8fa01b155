/*
 * Value holding one line of text. toString returns that text as is, so FfmpegResult prints it
 * directly.
 */
package unnamed;

public final class FfmpegMessage implements Value {

    protected final String text;

    public FfmpegMessage(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    @Override
    public final String toString() {
        return text;
    }
}
