/*
 * Extends s1.FrameResult, passing width, height and colour up to it, and adds the keyframes this
 * part plays, kept as the array given.
 */
package app.render;

import app.keyframe.Keyframe;

/** One part of a render frame: a solid box and the keyframes it plays. */
public class FrameResult extends s1.FrameResult {
    private final Keyframe[] keyframes;

    public FrameResult(int width, int height, int color, Keyframe[] keyframes) {
        super(width, height, color);
        this.keyframes = keyframes;
    }

    public Keyframe[] getKeyframes() {
        return keyframes;
    }
}
