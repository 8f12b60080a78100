package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.JobClass;
import app.host.GameHost;
import app.media.ResourceLoader;
import app.sprite.SpriteSet;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    @Test
    public void startLoadsTablesLinksComponentsAndReadsData() {
        GameActivity a = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals("data/", ResourceLoader.pathParts[0]);
        assertEquals("music", ResourceLoader.keywords[16]);
        assertEquals(16, a.components.length);
        assertTrue(GameHost.current().getService(9) instanceof SpriteSet);
        assertSame(a.components[6], a.components[7].getLinks().get(0));
        assertEquals(9, a.gameData.getEntries().length);
        assertTrue(a.gameData.getEntries()[0] instanceof JobClass);
        assertEquals("Welcome back", GameHost.getInstance().getText(1));
    }
}
