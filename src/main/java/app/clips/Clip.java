/*
 * Immutable record of four ints, width, height, color and length, each set once by the
 * constructor.
 */
package app.clips;

/** A run of frames of one part. */
public class Clip {
    public final int width, height, color, length;

    public Clip(int width, int height, int color, int length) {
        this.width = width;
        this.height = height;
        this.color = color;
        this.length = length;
    }
}
