/*
 * Interface for pictures backed by an atlas: render draws at a position and scale using a
 * DrawState and returns an s1.FrameResult.
 */
package app.game;

import app.media.DrawContext;
import s1.Atlas;
import s1.FrameResult;

/** Something that draws a picture from an atlas. */
public interface Drawable {
    FrameResult render(DrawContext ctx, DrawState state, int x, int y, float scaleX, float scaleY);

    boolean isAnimated();

    Atlas getAtlas();
}
