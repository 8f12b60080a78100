package app.sprites;

/** The picture a sprite shows: a solid box. */
public class SpriteResource {
    public final int width, height, color;

    public SpriteResource(int width, int height, int color) {
        this.width = width;
        this.height = height;
        this.color = color;
    }
}
