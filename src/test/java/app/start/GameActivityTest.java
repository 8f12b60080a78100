/*
 * Builds the activity with Robolectric's setup, which takes it through create, start and resume.
 * It then checks that starting filled the loader's path and keyword tables, read 11 game-data
 * entries with a JobClass first, and made the host's text 1 available.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.JobClass;
import app.host.GameHost;
import app.media.ResourceLoader;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    @Test
    public void startLoadsTablesAndReadsData() {
        GameActivity a = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals("data/", ResourceLoader.pathParts[0]);
        assertEquals("music", ResourceLoader.keywords[16]);
        assertEquals(11, a.gameData.getEntries().length);
        assertTrue(a.gameData.getEntries()[0] instanceof JobClass);
        assertEquals("Welcome back", GameHost.getInstance().getText(1));
    }
}
