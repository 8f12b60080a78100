/*
 * Tracks the playback of one animation: a length taken from keyframes or a clip, a frame index, an
 * optional end frame and a playing flag. Each advance steps the index and sets wrapped for that
 * one call when it passes the end, so isComplete and reachedEnd must be asked after each advance,
 * before the next one. draw fills the chosen layer's rectangle through the DrawContext.
 */
package app.game;

import app.clips.Clip;
import app.keyframe.Keyframe;
import app.media.DrawContext;
import s1.Frame;
import s1.FrameResult;

/**
 * Play state of an animation: the current frame out of its length, the end frame and the
 * repeats still to play. Each advance moves one frame and wraps at the end.
 */
public class DrawState {
    /**
     * Set by start; nothing in this class counts it down.
     */
    public int remaining;
    private int length;
    private int frame;
    /**
     * -1 means no end frame, and advance then wraps after frame length - 1.
     */
    private int endFrame = -1;
    private boolean playing;
    private boolean wrapped;

    public DrawState(Keyframe[] keyframes) {
        // A null keyframe array gives length 0, and advance does nothing until setClip sets a
        // length.
        length = keyframes == null ? 0 : keyframes.length;
    }

    /**
     * start keeps the current endFrame and length.
     */
    public void start(int repeatCount, boolean play, Object listener) {
        remaining = repeatCount;
        frame = 0;
        playing = play;
    }

    public void setClip(Clip clip) {
        length = clip.length;
    }

    public void gotoFrame(int frame, boolean play) {
        // No range check is made: a frame past the end wraps to 0 on the next advance.
        this.frame = frame;
        // A false play leaves playing as it was instead of stopping playback.
        if (play) playing = true;
    }

    public void setEndFrame(int endFrame) {
        this.endFrame = endFrame;
    }

    public void play() {
        playing = true;
    }

    public int getLength() {
        return length;
    }

    /** Moves one frame on while playing; past the end frame (or the last) it wraps to 0. */
    public void advance() {
        // Cleared first, so wrapped always describes only this call.
        wrapped = false;
        if (!playing || length == 0) return;
        int last = endFrame > -1 ? endFrame : length - 1;
        // Example: length 4 with no end frame plays frames 0, 1, 2, 3, and the fourth advance
        // moves to 0 and sets wrapped; with endFrame 1 the wrap comes after frame 1.
        if (++frame > last) {
            frame = 0;
            wrapped = true;
        }
    }

    /** Whether the last advance wrapped past the end. */
    public boolean isComplete() {
        return wrapped;
    }

    /** Whether the last advance reached the end frame; with stop set it also stops playing. */
    public boolean reachedEnd(boolean stop) {
        // stop takes effect only on a call made after the advance that wrapped.
        if (wrapped && stop) playing = false;
        return wrapped;
    }

    /** Nothing is kept between frames: draw takes the frame and layer it draws. */
    public void prepare(Frame frame, int layer, Object owner, boolean loop) {
    }

    public void draw(DrawContext ctx, Frame frame, int layer, int x, int y, boolean flip, float scaleX, float scaleY, float rotation, byte alpha) {
        // layer must lie within the frame's layers, or ArrayIndexOutOfBoundsException is thrown;
        // the layer's size and colour, with flip and the scales, go to fillRect.
        FrameResult l = frame.getLayers()[layer];
        ctx.fillRect(x, y, l.width, l.height, l.color, flip, scaleX, scaleY);
    }

    public void dispose() {
        // Stops playback but keeps frame, length and remaining.
        playing = false;
    }
}
