/*
 * Scene.step calls paint with the scene after all of that step's frame tasks have run.
 */
package app.game;

/** Draws onto the scene each frame. */
public interface Painter {
    void paint(Object target, Renderer renderer);
}
