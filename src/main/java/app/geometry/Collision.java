/*
 * Tests whether two axis-aligned boxes overlap using strict comparisons, so boxes that only share
 * an edge do not intersect.
 */
package app.geometry;

public final class Collision {
    private Collision() {
    }

    /** Whether box (x, y, w, h) overlaps box (x2, y2, w2, h2). */
    public static boolean intersects(int x, int y, short w, short h, int x2, int y2, int w2, int h2) {
        // Boxes at x 0 width 10 and x2 10 give 10 < 10, which is false, so they do not touch.
        return x < x2 + w2 && x2 < x + w && y < y2 + h2 && y2 < y + h;
    }
}
