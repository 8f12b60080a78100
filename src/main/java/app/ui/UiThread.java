/*
 * A lazily created singleton whose creation is synchronized and which holds a main-looper handler.
 * post, called from any thread, queues the work for the main thread.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

/** Runs posted work on the main (UI) thread. */
public final class UiThread {
    private static UiThread instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized UiThread getInstance() {
        if (instance == null) instance = new UiThread();
        return instance;
    }

    public void post(Runnable work) {
        handler.post(work);
    }
}
