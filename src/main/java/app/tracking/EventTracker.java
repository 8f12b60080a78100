/*
 * Writes through static calls under one log tag. Revenue events are prefixed "revenue " and
 * followed by their toString, and named events are prefixed "event ".
 */
package app.tracking;

import android.util.Log;

/**
 * The app's own event tracking: every event is written to the log.
 */
public final class EventTracker {
    private static final String TAG = "EventTracker";

    public static void trackRevenue(RevenueEvent event) {
        Log.i(TAG, "revenue " + event);
    }

    public static void trackEvent(String name) {
        Log.i(TAG, "event " + name);
    }
}
