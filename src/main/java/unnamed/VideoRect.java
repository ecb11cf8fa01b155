/*
 * An immutable value that holds a rectangle's top-left corner and its size. Negative or zero
 * values are not checked.
 */
package unnamed;

/**
 * A video window: its position and size in pixels.
 */
public final class VideoRect {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public VideoRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
