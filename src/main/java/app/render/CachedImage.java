package app.render;

import android.graphics.Bitmap;

import app.graphics.PixelImage;
import app.media.ResourceLoader;

/** The picture a FrameRenderer renders into. */
public class CachedImage {
    private final FrameRenderer renderer;
    Bitmap bitmap;

    public CachedImage(FrameRenderer renderer) {
        this.renderer = renderer;
    }

    /** Loads the renderer's image through ResourceLoader. */
    public void prepare() {
        byte[] data = ResourceLoader.readAssetBytes(renderer.getImagePath());
        bitmap = new PixelImage(data, 0, data.length).getBitmap();
    }
}
