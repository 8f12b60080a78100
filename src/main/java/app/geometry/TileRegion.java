/*
 * Holds a mutable pixel rectangle in public fields and derives the right and bottom edges as sums.
 */
package app.geometry;

/** A rectangle in pixels. */
public class TileRegion {
    public int left, top, width, height;

    public TileRegion(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public int getRight() {
        // The edge is exclusive: left 4 and width 10 give 14.
        return left + width;
    }

    public int getBottom() {
        return top + height;
    }
}
