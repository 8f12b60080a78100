// Stand-in for the Play in-app review API (it needs the Play Store app): flows answer with real
// gms Tasks and a launched flow is logged, since no store can show a dialog here.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                // Completes at once with a fresh ReviewInfo, unlike Play, which asks the Play
                // Store asynchronously.
                return Tasks.forResult(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                // Only logs, then completes at once, unlike Play, which may show the review dialog
                // first.
                Log.i("ReviewManager", "review flow launched for " + activity.getLocalClassName());
                return Tasks.forResult(null);
            }
        };
    }
}
