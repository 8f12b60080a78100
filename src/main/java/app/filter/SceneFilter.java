/*
 * Condition base: prepare makes the state's validator the current one, isSatisfied tests the
 * state, and reset clears the current validator; neither prepare nor reset reads any other part of
 * the state.
 */
package app.filter;

import java.io.DataInputStream;

import app.collections.RenderState;
import app.validation.Validator;

/** A condition that runs with the state's validator as the current one. */
public abstract class SceneFilter {
    public void reset(RenderState state) {
        Validator.clearCurrent();
    }

    public void prepare(RenderState state) {
        state.validator().makeCurrent();
    }

    public abstract boolean isSatisfied(RenderState state);

    public abstract void read(DataInputStream stream) throws Exception;
}
