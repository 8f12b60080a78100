/*
 * Condition whose test forwards straight to check with no counting or caching; this class never
 * reads id.
 */
package app.filters;

import java.io.DataInputStream;

import app.collections.RenderState;

/** A condition on the tiles around a state; id names the condition. */
public abstract class TileFilter {
    public short id;

    protected abstract boolean check(RenderState state);

    public abstract void read(DataInputStream stream) throws Exception;

    public boolean test(RenderState state) {
        return check(state);
    }
}
