/*
 * Wraps a two-level frame array indexed by group. getLibrary returns this same bank, and getFrames
 * returns the stored row itself.
 */
package app.sprite;

import app.animation.AnimationFrame;

/** The animation frames that sprite definitions take frames from, by group. */
public class SpriteBank {
    private final AnimationFrame[][] groups;

    public SpriteBank(AnimationFrame[][] groups) {
        this.groups = groups;
    }

    public SpriteBank getLibrary() {
        return this;
    }

    public AnimationFrame[] getFrames(short group) {
        // A negative or too-large group throws ArrayIndexOutOfBoundsException.
        return groups[group];
    }
}
