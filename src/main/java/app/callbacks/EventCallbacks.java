/*
 * Hooks for pause, resume and stop, for choosing between two objects, and for logging a named
 * event with parameters.
 */
package app.callbacks;

/**
 * Lifecycle and event hooks that the game calls on its ad and analytics helpers.
 */
public interface EventCallbacks {
    void onPause();

    void onResume();

    void onStop();

    Object pickSecond(Object first, Object second);

    void logEvent(String eventName, Object... params);
}
