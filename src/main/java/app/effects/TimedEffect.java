/*
 * Counts apply calls in waited until it reaches delay, then runs applyEffect on every later call;
 * waited is never reset in this class.
 */
package app.effects;

import app.collections.RenderState;

/** An effect that waits delay applies before it acts, then acts on every apply. */
public abstract class TimedEffect extends Effect {
    public short delay;
    private int waited;

    protected abstract void applyEffect(RenderState source, RenderState target);

    /** 1 while waiting, 0 once the effect was applied. */
    @Override
    public int apply(RenderState state) {
        prepare(state);
        if (waited < delay) {
            waited++;
            return 1;
        }
        // Example: with delay 2, apply returns 1, then 1, then 0. A set target passes through
        // resolve, so a target outside the state's scene becomes the state itself.
        applyEffect(state, target == null ? state : state.resolve(target));
        return 0;
    }
}
