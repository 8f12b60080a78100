/*
 * Reads three big-endian shorts into a sprite and draws it as a filled box. The box comes from one
 * static resource table, which bindResources must fill before any draw.
 */
package app.sprites;

import java.io.DataInputStream;
import java.io.IOException;

import app.media.DrawContext;

/** A resource drawn at an offset from its part's position. */
public class Sprite {
    private static SpriteResource[] bound;

    private final short resource;
    private final short offsetX, offsetY;

    private Sprite(short resource, short offsetX, short offsetY) {
        this.resource = resource;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /** Short resource index, short offset x, short offset y. */
    public static Sprite read(DataInputStream dis) throws IOException {
        return new Sprite(dis.readShort(), dis.readShort(), dis.readShort());
    }

    /** The resources that the following draws take their pictures from. */
    public static void bindResources(SpriteResource[] resources) {
        bound = resources;
    }

    public void draw(DrawContext canvas, int x, int y, boolean flip, float scaleX, float scaleY, byte alpha) {
        SpriteResource r = bound[resource];
        // Offsets are scaled and then truncated toward zero. For example, offsetX 5 at scaleX 1.5
        // gives 7, so the box starts at x + 7, or at x - 7 when flipped.
        int dx = (int) (offsetX * scaleX);
        // Width and height pass through unscaled; fillRect receives the scales and the flip flag.
        canvas.fillRect(flip ? x - dx : x + dx, y + (int) (offsetY * scaleY), r.width, r.height, r.color, flip, scaleX, scaleY);
    }
}
