package app.tracking;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own event tracking: every event is written to the log and kept in order.
 */
public final class EventTracker {
    private static final String TAG = "EventTracker";
    private static final List<Object> events = new ArrayList<>();

    private EventTracker() {
    }

    public static synchronized void trackRevenue(RevenueEvent event) {
        events.add(event);
        Log.i(TAG, "revenue " + event);
    }

    public static synchronized void trackEvent(String name) {
        events.add(name);
        Log.i(TAG, "event " + name);
    }

    /** The events tracked so far, oldest first: event names and RevenueEvents. */
    public static synchronized List<Object> getEvents() {
        return new ArrayList<>(events);
    }
}
