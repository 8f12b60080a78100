package app.render;

import android.graphics.Bitmap;

import app.graphics.PixelImage;
import app.media.ResourceLoader;

/** The picture a FrameRenderer renders into: its image, and how often and when it was rendered. */
public class CachedImage {
    private final FrameRenderer renderer;
    Bitmap bitmap;
    public int renders;
    public float time;

    public CachedImage(FrameRenderer renderer) {
        this.renderer = renderer;
    }

    /** Loads the renderer's image through ResourceLoader. */
    public void prepare() {
        byte[] data = ResourceLoader.readAssetBytes(renderer.getImagePath());
        bitmap = new PixelImage(data, 0, data.length).getBitmap();
    }
}
