/*
 * Base for script effects: read loads parameters, apply runs on a state and returns an int, and
 * bind or prepare records the owning state before work begins.
 */
package app.effects;

import java.io.DataInputStream;

import app.collections.RenderState;

/** A script effect on render states; target is the state it works on, null for the bound one. */
public abstract class Effect {
    public RenderState target;
    protected RenderState owner;

    public abstract int apply(RenderState state);

    public abstract void read(DataInputStream stream) throws Exception;

    public void bind(RenderState state) {
        owner = state;
    }

    /** Binds to state unless it is already bound to it. */
    public void prepare(RenderState state) {
        // Compares by identity, so rebinding happens only when a different state object is passed
        // in.
        if (owner != state) bind(state);
    }

    /** The state with that id in state's scene; null for id -1 or no such state. */
    public RenderState resolveTarget(RenderState state, short id) {
        // Also gives null when the state has no scene, so no lookup is tried.
        return id == -1 || state.getScene() == null ? null : state.getScene().find(id);
    }
}
