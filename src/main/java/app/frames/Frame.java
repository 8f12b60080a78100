/*
 * Immutable holder of one int value, queued on a RenderState through pushFrame.
 */
package app.frames;

/** A frame queued on a render state, carrying one value. */
public class Frame {
    private final int value;

    public Frame(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
