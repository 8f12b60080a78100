/*
 * Scene.step calls onFrame with the scene and that frame's renderer.
 */
package app.game;

/** Work that the scene runs once a frame. */
public abstract class FrameTask {
    public abstract void onFrame(Object instance, Renderer target);
}
