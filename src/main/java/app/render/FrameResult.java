package app.render;

import app.keyframe.Keyframe;

/** One part of a render frame: a solid box and the keyframes it plays. */
public class FrameResult {
    public final int width, height, color;
    private final Keyframe[] keyframes;

    public FrameResult(int width, int height, int color, Keyframe[] keyframes) {
        this.width = width;
        this.height = height;
        this.color = color;
        this.keyframes = keyframes;
    }

    public Keyframe[] getKeyframes() {
        return keyframes;
    }
}
