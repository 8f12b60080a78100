/*
 * Applies the ui effects to RenderStates a and b, ids 1 and 2 on a fresh Scene, after reading each
 * effect's settings from a Bytes stream. The image and tip-text tests start the activity as well,
 * because those effects reach GameHost. The tests cover a delayed channel change, setting and
 * clearing flags, showing and hiding the host's images, and tip text sent to one target or to its
 * whole group.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Bytes;
import app.collections.RenderState;
import app.graphics.Pixels;
import app.host.GameHost;
import app.scene.Scene;

@RunWith(RobolectricTestRunner.class)
public class EffectTest {
    private final Scene scene = new Scene();
    private final RenderState a = state(1), b = state(2);

    private RenderState state(int id) {
        return Bytes.state(scene, id);
    }

    @Test
    public void adjustRewritesAChannelOnceTheDelayHasPassed() throws Exception {
        AdjustEffect effect = new AdjustEffect();
        effect.read(new Bytes().s(1).s(2).b(1).i(2).i(100).in());
        a.values[2] = 5;
        // While the delay runs, apply returns 1 and leaves the value at 5; the next apply returns
        // 0 and writes 12.
        assertEquals(1, effect.apply(a));
        assertEquals(5, a.values[2]);
        assertEquals(0, effect.apply(a));
        assertEquals(12, a.values[2]);
    }

    @Test
    public void modeSetsClearsAndClearsAllFlags() throws Exception {
        ModeEffect effect = new ModeEffect();
        effect.read(new Bytes().s(0).b(0).s(6).in());
        effect.apply(a);
        assertEquals(6, a.flags);
        effect.read(new Bytes().s(0).b(1).s(2).in());
        effect.apply(a);
        // Clearing 2 from 6 leaves 6 & ~2 = 4, and mode 2 then clears every flag.
        assertEquals(4, a.flags);
        effect.read(new Bytes().s(0).b(2).s(0).in());
        effect.apply(a);
        assertEquals(0, a.flags);
    }

    @Test
    public void imageShowsOrHidesTheHostsImages() throws Exception {
        Bytes.start();
        Pixels pixels = GameHost.getInstance().getPixels();
        a.x = 40;
        a.y = 10;
        a.values[1] = 150;
        ImageEffect effect = new ImageEffect();
        effect.read(new Bytes().s(0).s(1).s(-10).s(5).b(0).in());
        effect.apply(a);
        assertTrue(pixels.primaryTween.active);
        // Worked: x = 40 + -10 = 30 and y = 10 + 5 = 15, and values[1] of 150 becomes 1.5, that is
        // 150 / 100.
        assertEquals("30 15 1.5", pixels.primaryTween.x + " " + pixels.primaryTween.y + " " + pixels.primaryTween.value);
        a.values[1] = -100;
        effect.apply(a);
        // A negative value in values[1] hides the image again.
        assertFalse(pixels.primaryTween.active);
        ImageEffect secondary = new ImageEffect();
        secondary.read(new Bytes().s(0).s(1).s(0).s(0).b(1).in());
        secondary.apply(a);
        assertEquals(null, pixels.secondaryTween);
    }

    @Test
    public void tipTextGoesToTheTargetOrToItsWholeGroup() throws Exception {
        Bytes.start();
        TipTextEffect effect = new TipTextEffect();
        effect.read(new Bytes().s(2).i(1).b(1).b(2).i(4).i(0xFFFFFFFF).s(1).s(2).s(3).s(4).in());
        effect.apply(a);
        // The first apply gives one tip to the target b, with bottom 4, and none to a.
        assertEquals("Welcome back", b.tips.get(0).text);
        assertEquals(4, b.tips.get(0).bottom);
        assertTrue(a.tips.isEmpty());
        RenderState c = state(3);
        b.group = 3;
        c.group = 3;
        effect.apply(a);
        // Once b and c share group 3, the tip goes to the whole group: b now holds 2 tips and c
        // holds 1.
        assertEquals(2, b.tips.size());
        assertEquals(1, c.tips.size());
    }
}
