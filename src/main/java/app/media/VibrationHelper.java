package app.media;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

import com.skaas.skapf.skaeny.BaseGameActivity;

/**
 * Static wrapper around the system vibrator.
 */
public final class VibrationHelper {
    private static Vibrator vibrator;
    private static boolean enabled = true;

    public static void vibrate(int duration) {
        if (isSupported()) {
            vibrator.vibrate(duration);
        }
    }

    /**
     * The vibrator is fetched whether or not vibration is enabled now, so enabling it later works.
     */
    public static void initialize(BaseGameActivity activity) {
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    }

    private static boolean isSupported() {
        // Vibration is skipped on API levels 19, 20 and 27
        switch (Build.VERSION.SDK_INT) {
            case Build.VERSION_CODES.KITKAT:
            case Build.VERSION_CODES.KITKAT_WATCH:
            case Build.VERSION_CODES.O_MR1:
                return false;
            default:
                return enabled;
        }
    }

    public static void setEnabled(boolean enabled) {
        VibrationHelper.enabled = enabled;
    }
}
