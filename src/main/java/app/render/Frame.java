/*
 * Holds a fixed array of FrameResult parts and returns that same array, not a copy.
 */
package app.render;

/** A render frame: the parts that sprite definitions bind. */
public class Frame {
    private final FrameResult[] parts;

    public Frame(FrameResult[] parts) {
        this.parts = parts;
    }

    public FrameResult[] getParts() {
        return parts;
    }
}
