/*
 * Sends Robolectric's log output to standard output, then asserts only that the activity could be
 * built and set up.
 */
package app.start;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: plays the host's part only, building the Activity and bringing it to resumed. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        assertNotNull(Robolectric.buildActivity(GameActivity.class).setup().get());
    }
}
