/*
 * RenderState that also keeps a single byte of state, written by setState and read by getState,
 * which starts at 0.
 */
package app.collections;

import app.hash.Hasher;

/** A state that drives a script; its state byte says what it is doing. */
public class ControllerState extends RenderState {
    private byte state;

    public ControllerState(Hasher hasher) {
        super(hasher);
    }

    public void setState(byte state) {
        this.state = state;
    }

    public byte getState() {
        return state;
    }
}
