/*
 * Condition that fails its first ready tests, counting ready down by one each time, and then hands
 * every later test to accept.
 */
package app.filter;

import java.io.DataInputStream;

import app.collections.RenderState;

/** A condition that waits ready checks before it accepts. */
public abstract class TileFilter {
    /** Checks left to fail before accept is asked. */
    public short ready;

    protected abstract boolean accept(RenderState state);

    public abstract void read(DataInputStream stream) throws Exception;

    public boolean test(RenderState state) {
        // Example: ready 2 gives false, false, and then accept's answer; a ready of zero or below
        // goes straight to accept.
        if (ready > 0) {
            ready--;
            return false;
        }
        return accept(state);
    }
}
