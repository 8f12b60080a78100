/*
 * A holder that cannot be instantiated; groupOf returns the state's group byte as stored.
 */
package app.tips;

import app.collections.RenderState;

/** Where tips go. */
public final class TipLayer {
    private TipLayer() {
    }

    /** The group whose states all take state's tips; -1 for none. */
    public static byte groupOf(RenderState state) {
        return state.group;
    }
}
