/*
 * Holds the frame array it is given; getFrames returns that array itself, so edits to it show
 * through.
 */
package s1;

/** The frames that item pictures are drawn from. */
public class Atlas {
    private final Frame[] frames;

    public Atlas(Frame[] frames) {
        this.frames = frames;
    }

    public Frame[] getFrames() {
        return frames;
    }
}
