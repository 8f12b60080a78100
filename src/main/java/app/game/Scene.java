/*
 * Keeps ordered lists of FrameTasks and Painters, plus scale, mirror and zoom settings. step loops
 * over copies of both lists, so tasks and painters may add or remove entries during a step, and
 * those changes take effect on the next step. drawFrames and drawClip each fill one rectangle and
 * then advance the given DrawState.
 */
package app.game;

import java.util.ArrayList;
import java.util.List;

import app.clips.Clip;
import app.media.DrawContext;
import app.render.FrameResult;

/**
 * The scene that widgets and controls live in. step runs one frame: every FrameTask, then every
 * Painter, each in the order it was added.
 */
public class Scene extends SoundScene {
    /**
     * zoomX and zoomY start at 100 while the scales start at 1; this class only stores them.
     */
    public float zoomX = 100, zoomY = 100;
    private float scaleX = 1, scaleY = 1;
    private boolean mirrored;
    private final List<Painter> painters = new ArrayList<>();
    private final List<FrameTask> tasks = new ArrayList<>();

    public Scene() {
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public void addPainter(Painter painter) {
        // Duplicates are allowed, so a painter added twice paints twice on each step.
        painters.add(painter);
    }

    public void removePainter(Painter painter) {
        painters.remove(painter);
    }

    public void addTask(FrameTask task) {
        tasks.add(task);
    }

    public void removeTask(FrameTask task) {
        // Removes only the first occurrence.
        tasks.remove(task);
    }

    public void step(Renderer renderer) {
        // A task that removes itself or adds another does not disturb this loop; a newly added
        // task first runs on the next step.
        for (FrameTask task : new ArrayList<>(tasks)) {
            task.onFrame(this, renderer);
        }
        // Painters run after every task, so they see the results of this step.
        for (Painter painter : new ArrayList<>(painters)) {
            painter.paint(this, renderer);
        }
    }

    /**
     * Draws the sprite's box width × height at (x, y) and moves its state one frame on; mirror
     * turns it to the left of x, flipped upside down, above y.
     */
    public void drawFrames(DrawContext ctx, DrawState state, FrameResult sprite, int x, int y, boolean mirror, float width, float height, boolean flipped) {
        // Example: with y 50 and height 20, flipped draws from y 30; width and height go to
        // fillRect as the scales of a 1×1 rectangle.
        ctx.fillRect(x, flipped ? (int) (y - height) : y, 1, 1, sprite.color, mirror, width, height);
        state.advance();
    }

    public void drawClip(DrawContext ctx, DrawState state, Clip clip, int x, int y, boolean mirror, float width, float height, boolean flipped) {
        // Works as drawFrames does, but takes its colour from the clip.
        ctx.fillRect(x, flipped ? (int) (y - height) : y, 1, 1, clip.color, mirror, width, height);
        state.advance();
    }

    /** The scene's events go out with SoundScene's shared sender, so the source is not kept. */
    public void setEventSource(EngineBase source) {
    }
}
