/*
 * Wraps an Android Canvas with one reused Paint and draws scaled boxes and bitmaps that can be
 * placed flipped. A palette set to anything but -1 overrides every fillRect colour until it is set
 * back to -1; bitmaps ignore it.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Draws onto an Android Canvas. A palette other than -1 replaces the colour of filled boxes. */
public class DrawContext {
    private final Canvas canvas;
    private final Paint paint = new Paint();
    /**
     * -1 means no override, so opaque white, whose ARGB int is also -1, can never be forced as the
     * palette colour.
     */
    private int palette = -1;

    public DrawContext(Canvas canvas) {
        this.canvas = canvas;
    }

    public void setPalette(int palette) {
        this.palette = palette;
    }

    /** A solid box of width × height scaled, with (x, y) its top left; flip mirrors it to the left of x. */
    public void fillRect(int x, int y, int width, int height, int color, boolean flip, float scaleX, float scaleY) {
        float w = width * scaleX, h = height * scaleY;
        // The shared Paint keeps its last colour, so every fill sets the colour again rather than
        // relying on it.
        paint.setColor(palette != -1 ? palette : color);
        // With flip, x becomes the right edge: x 100, width 20 and scaleX 2 give a box from 60 to
        // 100.
        float left = flip ? x - w : x;
        canvas.drawRect(new RectF(left, y, left + w, y + h), paint);
    }

    public void drawBitmap(Bitmap bitmap, int x, int y, boolean flip, float scaleX, float scaleY) {
        float w = bitmap.getWidth() * scaleX, h = bitmap.getHeight() * scaleY;
        float left = flip ? x - w : x;
        // A null source rectangle stretches the whole bitmap into the destination, which is placed
        // the same way as fillRect; a null paint draws with defaults.
        canvas.drawBitmap(bitmap, null, new RectF(left, y, left + w, y + h), null);
    }
}
