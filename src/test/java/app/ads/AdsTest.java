package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;

import com.applovin.mediation.MaxAd;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.Bytes;
import app.media.VibrationHelper;
import app.start.GameActivity;
import app.tracking.EventTracker;
import app.tracking.RevenueEvent;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static MaxAd ad(double revenue) {
        return new MaxAd() {
            public double getRevenue() { return revenue; }
            public String getAdUnitId() { return "unit-1"; }
            public String getNetworkName() { return "net"; }
            public Format getFormat() { return () -> "BANNER"; }
        };
    }

    private static String analyticsLog() {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) sb.append(item.msg).append('\n');
        return sb.toString();
    }

    @Test
    public void revenueIsStoredUntilACentThenSentAndReset() {
        GameActivity a = Bytes.start();
        int before = EventTracker.getEvents().size();
        a.adRevenueTracker.onAdRevenuePaid(ad(0.004));
        float stored = a.getSharedPreferences("TaichiTroasCache", Context.MODE_PRIVATE).getFloat("TaichiTroasCache", -1);
        assertEquals(0.004f, stored, 1e-6);
        assertFalse(analyticsLog().contains("Total_Ads_Revenue_001"));
        a.adRevenueTracker.onAdRevenuePaid(ad(0.007));
        stored = a.getSharedPreferences("TaichiTroasCache", Context.MODE_PRIVATE).getFloat("TaichiTroasCache", -1);
        assertEquals(0f, stored, 0);
        assertTrue(analyticsLog().contains("Total_Ads_Revenue_001"));
        assertTrue(analyticsLog().contains("Ad_Impression_Revenue"));
        List<Object> events = EventTracker.getEvents();
        RevenueEvent last = (RevenueEvent) events.get(events.size() - 1);
        assertEquals(before + 2, events.size());
        assertEquals("AppLovin unit-1 net BANNER USD 0.007",
                last.source + " " + last.adUnitId + " " + last.network + " " + last.format + " " + last.currency + " " + last.revenue);
    }

    @Test
    public void logEventSendsPairsOrAnEmptyBundle() {
        GameActivity a = Bytes.start();
        a.adRevenueTracker.logEvent("level_up", "level", 3);
        assertTrue(analyticsLog().contains("level_up Bundle[{level=3}]"));
        a.adRevenueTracker.logEvent("odd", "level");
        assertTrue(analyticsLog().contains("odd Bundle[{}]"));
        List<Object> events = EventTracker.getEvents();
        assertEquals("odd", events.get(events.size() - 1));
    }

    @Test
    public void reviewIsLaunchedAfterTheRequestSucceeds() {
        GameActivity a = Bytes.start();
        a.reviewHelper.requestReview();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("ReviewManager").size());
    }

    @Test
    public void vibrateRunsTheVibratorUnlessDisabled() {
        GameActivity a = Bytes.start();
        Vibrator vibrator = (Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE);
        VibrationHelper.vibrate(50);
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        VibrationHelper.setEnabled(false);
        VibrationHelper.vibrate(80);
        VibrationHelper.setEnabled(true);
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
    }
}
