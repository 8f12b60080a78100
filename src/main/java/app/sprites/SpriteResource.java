/*
 * Adds nothing to FrameResult, so width, height and color are FrameResult's final fields.
 */
package app.sprites;

import s1.FrameResult;

/** The picture a sprite shows: a solid box. */
public class SpriteResource extends FrameResult {
    public SpriteResource(int width, int height, int color) {
        super(width, height, color);
    }
}
