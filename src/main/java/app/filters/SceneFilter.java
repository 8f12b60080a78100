/*
 * Abstract condition with two hooks: read loads its parameters and accept judges a state.
 */
package app.filters;

import java.io.DataInputStream;

import app.collections.RenderState;

/** A condition on the scene around a state. */
public abstract class SceneFilter {
    public abstract boolean accept(RenderState state);

    public abstract void read(DataInputStream stream) throws Exception;
}
