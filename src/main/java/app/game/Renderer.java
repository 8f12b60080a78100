package app.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.media.DrawContext;

/** The frame being drawn: the graphics that painters draw with. */
public class Renderer {
    private final DrawContext graphics;

    public Renderer() {
        this(new DrawContext(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))));
    }

    public Renderer(DrawContext graphics) {
        this.graphics = graphics;
    }

    public DrawContext getGraphics() {
        return graphics;
    }
}
