/*
 * Pairs a handler with a short order; matches needs the very same handler object, compared by
 * identity, and an equal order. Both start unset, as a null handler and order 0.
 */
package app.game;

import app.frames.FrameResult;

/** One registered handler with its order. */
public class ListenerEntry {
    private short order;
    private FrameResult handler;

    public void setOrder(short order) {
        this.order = order;
    }

    public void setHandler(FrameResult handler) {
        this.handler = handler;
    }

    public boolean matches(FrameResult handler, short order) {
        return this.handler == handler && this.order == order;
    }
}
