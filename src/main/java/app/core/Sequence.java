/*
 * Holds at most one EventListener and forwards each fireEvent to it as three arguments in order;
 * dispose clears the listener.
 */
package app.core;

/** Sends its events to one listener. */
public class Sequence {
    private EventListener listener;

    public EventListener getListener() {
        return listener;
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    /** Hands the three values to the listener; false when there is none. */
    public boolean fireEvent(Object message, Object sender, Object payload) {
        // With no listener the event is dropped, and the caller learns this from the false result.
        if (listener == null) return false;
        listener.invoke(message, sender, payload);
        return true;
    }

    public void dispose() {
        listener = null;
    }
}
