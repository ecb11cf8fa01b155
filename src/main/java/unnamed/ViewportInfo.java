/*
 * A mutable holder that set() overwrites in full. All four values stay 0 until the first set.
 */
package unnamed;

/**
 * The player window the page last set (SetViewport): size and position.
 */
final class ViewportInfo {
    int width;
    int height;
    int x;
    int y;

    void set(int width, int height, int x, int y) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
    }
}
