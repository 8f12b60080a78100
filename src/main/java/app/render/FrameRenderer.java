/*
 * Draws and redraws the bitmap of a CachedImage. draw multiplies the caller's scale by this
 * renderer's scale. renderTo keeps a snapshot of the first picture it sees and redraws that
 * snapshot, turned about its centre, into the image's own bitmap, so repeated turns never
 * compound. dispose drops the snapshot, so the next renderTo takes a fresh one from the current
 * picture.
 */
package app.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;

import app.media.DrawContext;

/**
 * Renders a frame's cached picture: the image at path + name, shown every interval and turned
 * by the degree it is rendered with.
 */
public class FrameRenderer {
    private final String path, name;
    private final float interval, scale;
    /**
     * Taken from whichever image first reaches renderTo, then reused for every later call until
     * dispose.
     */
    private Bitmap source;

    public FrameRenderer(String path, String name, String label, float interval, float scale) {
        this.path = path;
        this.name = name;
        this.interval = interval;
        this.scale = scale;
    }

    String getImagePath() {
        return path + name;
    }

    public boolean isCacheable() {
        // Only a positive scale counts as cacheable; 0 or a negative scale does not.
        return scale > 0;
    }

    public float getInterval() {
        return interval;
    }

    /** Draws the image's picture; nothing when there is no image or no picture. */
    public void draw(DrawContext canvas, CachedImage image, int x, int y, boolean flip, float scaleX, float scaleY, float rotation, byte alpha) {
        if (image == null || image.bitmap == null) return;
        // The scales multiply: a caller scale of 2 with a renderer scale of 0.5 draws at 1.
        canvas.drawBitmap(image.bitmap, x, y, flip, scaleX * scale, scaleY * scale);
    }

    /** Redraws the image's picture turned by degree; nothing when there is no image or no picture. */
    public void renderTo(CachedImage image, int degree, float time, boolean flip) {
        if (image == null || image.bitmap == null) return;
        // The immutable copy is made before the clear below, so the original pixels survive the
        // wipe and every turn starts from the same picture.
        if (source == null) source = image.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        // Drawing into image.bitmap needs a mutable bitmap, which PixelImage's decoding provides.
        Canvas c = new Canvas(image.bitmap);
        // CLEAR mode wipes every pixel to transparent, so no trace of the previous turn remains.
        c.drawColor(0, PorterDuff.Mode.CLEAR);
        Matrix m = new Matrix();
        // The pivot is the snapshot's centre: a 64 by 32 source turns about (32, 16).
        m.setRotate(degree, source.getWidth() / 2f, source.getHeight() / 2f);
        // postScale applies after the rotation, mirroring the turned picture across the vertical
        // line at half the source width.
        if (flip) m.postScale(-1, 1, source.getWidth() / 2f, 0);
        c.drawBitmap(source, m, null);
    }

    public void dispose() {
        source = null;
    }
}
