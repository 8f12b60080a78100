/*
 * Declares what a texture source reports and supplies: size, format, flags, preparation, and
 * pixels as a PixelImage. Pixmap is the only source type.
 */
package app.graphics;

public interface TextureSource {
    enum SourceType { Pixmap }

    boolean isManaged();

    boolean isMipMapped();

    PixelImage.Format getFormat();

    int getHeight();

    SourceType getType();

    int getWidth();

    boolean isPrepared();

    void prepare();

    void consumeCustomData(int target);

    PixelImage consumePixmap();

    boolean isReusable();
}
