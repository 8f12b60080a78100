/*
 * Holds the bitmap that a FrameRenderer draws and redraws in place. prepare reads the renderer's
 * path plus name through ResourceLoader and decodes it, leaving the bitmap null when no bytes come
 * back.
 */
package app.render;

import android.graphics.Bitmap;

import app.graphics.PixelImage;
import app.media.ResourceLoader;

/** The picture a FrameRenderer renders into; it has none while its image file is missing. */
public class CachedImage {
    private final FrameRenderer renderer;
    /**
     * Package-private so that FrameRenderer can read the bitmap and draw into it directly.
     */
    Bitmap bitmap;

    public CachedImage(FrameRenderer renderer) {
        this.renderer = renderer;
    }

    /** Loads the renderer's image through ResourceLoader; a missing file leaves no picture. */
    public void prepare() {
        byte[] data = ResourceLoader.readAssetBytes(renderer.getImagePath());
        // Bytes that are present but not an image make PixelImage throw IllegalArgumentException.
        if (data != null) bitmap = new PixelImage(data, 0, data.length).getBitmap();
    }
}
