/*
 * Wraps one Android Bitmap, either decoded mutable from encoded bytes or created blank at a given
 * size and Format. Format maps each choice to a Bitmap.Config, and RGBA8888 is the only choice.
 * drawImage copies a pixel region between two wrappers through an int buffer. After dispose
 * recycles the bitmap, neither this object nor anyone holding getBitmap's result may use it.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * An image in memory, kept as an Android Bitmap.
 */
public class PixelImage {
    public enum Format {
        RGBA8888(Bitmap.Config.ARGB_8888);

        final Bitmap.Config config;

        Format(Bitmap.Config config) {
            this.config = config;
        }
    }

    private Bitmap bitmap;
    private final Format format;

    /** Decodes an encoded image (PNG, JPEG, ...) from data[offset, offset + length). */
    public PixelImage(byte[] data, int offset, int length) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bitmap is decoded mutable so that setPixels in drawImage and Canvas drawing on it
        // work; Android rejects both on immutable bitmaps.
        options.inMutable = true;
        bitmap = BitmapFactory.decodeByteArray(data, offset, length, options);
        // decodeByteArray returns null when the bytes are not a decodable image, and this turns
        // that into an exception.
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image");
        }
        // Decoded images always report RGBA8888 as their format.
        format = Format.RGBA8888;
    }

    public PixelImage(int width, int height, Format format) {
        this.format = format;
        bitmap = Bitmap.createBitmap(width, height, format.config);
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public Format getFormat() {
        return format;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Copies src's region (srcX, srcY, srcWidth, srcHeight) to (x, y) of this image. */
    public void drawImage(PixelImage src, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
        // The buffer holds one ARGB int per pixel, with a row stride of srcWidth, so a 16 by 8
        // region takes 128 ints. Both regions must lie inside their bitmaps, or Android throws.
        int[] pixels = new int[srcWidth * srcHeight];
        src.bitmap.getPixels(pixels, 0, srcWidth, srcX, srcY, srcWidth, srcHeight);
        bitmap.setPixels(pixels, 0, srcWidth, x, y, srcWidth, srcHeight);
    }

    public void dispose() {
        // Recycling frees the pixels for every holder of this Bitmap, not just this wrapper.
        bitmap.recycle();
    }
}
