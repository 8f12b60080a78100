/*
 * A SpriteDef subtype that adds only a constructor passing the owning bank through.
 */
package app.sprite;

/** A child layer of a sprite definition, itself a sprite definition. */
public class SpriteLayer extends SpriteDef {
    public SpriteLayer(SpriteBank owner) {
        super(owner);
    }
}
