/*
 * Wraps one DrawContext fixed at construction; with the no-argument constructor, getGraphics
 * returns null.
 */
package app.game;

import app.media.DrawContext;

/** The frame being drawn: the graphics that painters draw with (none for new Renderer()). */
public class Renderer {
    private final DrawContext graphics;

    public Renderer() {
        this(null);
    }

    public Renderer(DrawContext graphics) {
        this.graphics = graphics;
    }

    public DrawContext getGraphics() {
        return graphics;
    }
}
