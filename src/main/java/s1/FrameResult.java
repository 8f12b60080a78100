/*
 * A fixed solid box whose width, height and color are set once in the constructor and never
 * change.
 */
package s1;

/** One layer of an atlas frame: a solid box. */
public class FrameResult {
    public final int width, height, color;

    public FrameResult(int width, int height, int color) {
        this.width = width;
        this.height = height;
        this.color = color;
    }
}
