/*
 * Starts the game and exercises its ad-revenue tracker, reviewHelper and VibrationHelper. The
 * effects are read from Robolectric's captured log lines, the shared preferences and the vibrator
 * shadow. Where a test changes static VibrationHelper or SDK state, it restores that state itself.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;

import com.applovin.mediation.MaxAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import app.Bytes;
import app.media.VibrationHelper;
import app.start.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * A fake impression with fixed unit and network names. Passing null as the format tests an
     * impression without a format.
     */
    private static MaxAd ad(double revenue, MaxAd.Format format) {
        return new MaxAd() {
            public double getRevenue() { return revenue; }
            public String getAdUnitId() { return "unit-1"; }
            public String getNetworkName() { return "net"; }
            public Format getFormat() { return format; }
        };
    }

    /**
     * Joins every message logged under the tag, one per line; an empty result means nothing was
     * logged under it.
     */
    private static String log(String tag) {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) sb.append(item.msg).append('\n');
        return sb.toString();
    }

    /**
     * -1 is the default, so reading it back means nothing has been saved yet.
     */
    private static float stored(GameActivity a) {
        return a.getSharedPreferences("TaichiTroasCache", Context.MODE_PRIVATE).getFloat("TaichiTroasCache", -1);
    }

    @Test
    public void revenueIsStoredUntilACentThenSentAndResetAndAnImpressionWithoutFormatIsDropped() {
        GameActivity a = Bytes.start();
        // 0.004 without a format: the test expects no stored value and no log line under either
        // tag.
        a.adRevenueTracker.onAdRevenuePaid(ad(0.004, null));
        assertEquals(-1, stored(a), 0);
        assertEquals("", log("FirebaseAnalytics") + log("EventTracker"));
        // The same revenue with a format: the stored total becomes 0.004, short of the cent that
        // triggers Total_Ads_Revenue_001.
        a.adRevenueTracker.onAdRevenuePaid(ad(0.004, () -> "BANNER"));
        assertEquals(0.004f, stored(a), 1e-6);
        assertFalse(log("FirebaseAnalytics").contains("Total_Ads_Revenue_001"));
        // 0.004 + 0.007 = 0.011 passes a cent, so the total event is expected and the stored value
        // resets to 0.
        a.adRevenueTracker.onAdRevenuePaid(ad(0.007, () -> "BANNER"));
        assertEquals(0f, stored(a), 0);
        assertTrue(log("FirebaseAnalytics").contains("Total_Ads_Revenue_001"));
        assertTrue(log("FirebaseAnalytics").contains("Ad_Impression_Revenue"));
        // EventTracker receives each formatted impression with its own revenue, not the running
        // total.
        assertEquals("revenue AppLovin 0.004 USD unit=unit-1 network=net format=BANNER\n"
                + "revenue AppLovin 0.007 USD unit=unit-1 network=net format=BANNER\n", log("EventTracker"));
    }

    @Test
    public void logEventSendsPairsOrAnEmptyBundle() {
        GameActivity a = Bytes.start();
        a.adRevenueTracker.logEvent("level_up", "level", 3);
        assertTrue(log("FirebaseAnalytics").contains("level_up Bundle[{level=3}]"));
        // An odd argument count leaves a key without a value, and the expected bundle for it is
        // empty.
        a.adRevenueTracker.logEvent("odd", "level");
        assertTrue(log("FirebaseAnalytics").contains("odd Bundle[{}]"));
        assertTrue(log("EventTracker").endsWith("event odd\n"));
    }

    @Test
    public void reviewIsLaunchedAfterTheRequestSucceeds() {
        GameActivity a = Bytes.start();
        a.reviewHelper.requestReview();
        // Idling runs the callbacks queued on the main looper, so the step after the request has
        // finished before the ReviewManager lines are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("ReviewManager").size());
    }

    @Test
    public void vibrateRunsTheVibratorUnlessDisabledOrOnApi27AndWhenEnabledAfterStart() {
        GameActivity a = Bytes.start();
        Vibrator vibrator = (Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE);
        VibrationHelper.vibrate(50);
        // The shadow keeps the last duration, so an ignored vibrate call leaves the earlier value
        // unchanged.
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        VibrationHelper.setEnabled(false);
        VibrationHelper.vibrate(80);
        VibrationHelper.setEnabled(true);
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 27 and restored in finally, so later code sees the real level even
        // if vibrate throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            VibrationHelper.vibrate(90);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        // Clearing the static vibrator and initializing while disabled checks that enabling
        // afterwards still lets vibrate reach the system vibrator.
        ReflectionHelpers.setStaticField(VibrationHelper.class, "vibrator", null);
        VibrationHelper.setEnabled(false);
        VibrationHelper.initialize(a);
        VibrationHelper.setEnabled(true);
        VibrationHelper.vibrate(70);
        assertEquals(70, shadowOf(vibrator).getMilliseconds());
    }
}
