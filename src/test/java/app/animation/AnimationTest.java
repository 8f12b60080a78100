/*
 * Builds animation frames, animations and a sprite definition from hand-written bytes, renders
 * them into a 40 × 40 bitmap and checks chosen pixels. Parts use the red resource when even and
 * the blue one when odd, so a pixel's color shows which part drew it. The bitmap is never cleared,
 * so each assert sees all earlier draws.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Bytes;
import app.media.DrawContext;
import app.render.Frame;
import app.render.FrameResult;
import app.render.PartResource;
import app.render.RenderContext;
import app.sprite.SpriteBank;
import app.sprite.SpriteDef;
import app.sprites.SpriteResource;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {
    /**
     * These are opaque ARGB colors; untouched bitmap pixels read as 0, which the empty-pixel
     * asserts rely on.
     */
    private static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF, GREEN = 0xFF00FF00;
    private final SpriteResource[] resources = {new SpriteResource(4, 4, RED), new SpriteResource(4, 4, BLUE)};
    private final Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    private final DrawContext canvas = new DrawContext(new Canvas(bitmap));

    /**
     * A frame 10 × 10 at offset 0 whose part i shows one sprite of resource i at (6 i, 0), for i + 1
     * cycles at scale i + 1; a cached mode renders image at the given scale.
     */
    private AnimationFrame frame(int parts, int mode, String image, float scale) throws Exception {
        Bytes b = new Bytes().s(0).s(0).s(10).s(10).s(parts);
        // The last three shorts per part follow Sprite.read's order: resource i % 2, x offset 6 i,
        // y offset 0.
        for (int i = 0; i < parts; i++) b.s(i).s(100 * (i + 1)).s(100 * (i + 1)).s(1).s(i % 2).s(6 * i).s(0);
        b.b(mode);
        // Only non-zero modes carry the image name, cache name and two floats, so a mode 0 record
        // ends at the mode byte.
        if (mode != 0) b.u(image).u("cache").f(2f).f(scale);
        AnimationFrame frame = new AnimationFrame(resources);
        frame.read(b.in());
        return frame;
    }

    private AnimationFrame frame(int parts, int mode) throws Exception {
        return frame(parts, mode, "tile.png", 1f);
    }

    private Animation animation(AnimationFrame frame) throws Exception {
        Animation animation = new Animation(new AnimationFrame[] {frame});
        animation.read(new Bytes().s(0).s(10).s(10).s(1).s(50).s(50).s(150).s(150).s(0).in());
        return animation;
    }

    @Test
    public void renderAdvancesPartByPartAfterItsCyclesAndDrawsAtTheViewOffsetAndBothScales() throws Exception {
        Animation animation = animation(frame(2, 0));
        animation.render(canvas, 20, 20);
        // Blue can only come from part 1, the only part here using resource 1.
        assertEquals(BLUE, bitmap.getPixel(29, 11));
        assertEquals(0, bitmap.getPixel(1, 1));
        animation.render(canvas, 20, 20);
        assertEquals(0, bitmap.getPixel(1, 1));
        animation.render(canvas, 20, 20);
        // Red can only come from part 0, the only part here using resource 0.
        assertEquals(RED, bitmap.getPixel(5, 5));
    }

    @Test
    public void modeThreeDrawsOnlyTheCacheRenderedAtTheWrap() throws Exception {
        // Starting the activity runs ResourceLoader.initialize and installs the host before the
        // cached modes are tried.
        Bytes.start();
        AnimationFrame frame = frame(1, 3);
        animation(frame).render(canvas, 0, 0);
        // The interval is the first float written for cached modes, which is 2 here.
        assertEquals(2f, frame.getInterval(), 0);
        assertEquals(0xFFC82828, bitmap.getPixel(11, 11));

        // These mode 1 frames differ from the tile.png case only by a zero scale or a different
        // image name. Both are expected to leave red pixels in the checked rows.
        animation(frame(1, 1, "tile.png", 0f)).render(canvas, 0, 20);
        animation(frame(1, 1, "none.png", 1f)).render(canvas, 0, -20);
        assertEquals(RED, bitmap.getPixel(11, 1));
        assertEquals(RED, bitmap.getPixel(11, 21));
    }

    @Test
    public void hitTestScalesThePointByPercent() throws Exception {
        Animation animation = animation(frame(1, 0));
        // With both scale factors at 1, (30, 30) is expected to hit and (60, 30) to miss.
        assertTrue(animation.hitTest(30, 30, 1, 1));
        assertFalse(animation.hitTest(60, 30, 1, 1));
    }

    @Test
    public void spriteDefReadsBindsAndDrawsWithThePartPalette() throws Exception {
        AnimationFrame libraryFrame = frame(1, 0);
        // The bank has a single group holding that frame, so the definition's frame is expected to
        // be that very object.
        SpriteBank bank = new SpriteBank(new AnimationFrame[][] {{libraryFrame}});
        // The bytes follow SpriteDef's record layout, and the assertions below fix what several of
        // its fields read back as. Changing the layout means updating these bytes.
        Bytes b = new Bytes().s(0).s(0).s(3).b(0).b(6).i(1).s(0).s(0).s(0).s(0)
                .s(50).s(-1).s(1).s(0).b(2).i(7).i(200).b(0).z(true);
        b.s(0).s(1).s(0).b(0).b(0).i(0).s(0).s(0).s(8).s(8).s(1500).s(-250)
                .s(0).s(0).s(0).s(0).b(0).i(0).i(-1).b(0).z(false).z(false).z(false).s(0).s(0).s(0);
        b.z(false).z(false).s(0).s(0).s(1).s(4).s(2);
        SpriteDef def = new SpriteDef(bank);
        def.read(b.in());
        assertSame(libraryFrame, def.getFrame());
        assertEquals(250, def.getTimeout());
        assertEquals(1.5f, def.getRightChild().getScaleX(), 0);
        assertEquals(4, def.getFrames()[0].frame);
        assertTrue(def.hasFlag(0x10000));
        assertFalse(def.hasFlag(0x20000));

        FrameResult a = new FrameResult(4, 4, RED, null), c = new FrameResult(4, 4, BLUE, null);
        def.bindFrames(new Frame[] {new Frame(new FrameResult[] {a, null, c})});
        // Part 1 is expected to be c, not the null layer at index 1.
        assertSame(c, def.getPart(1));
        RenderContext ctx = new RenderContext();
        // Registering a with a green resource makes part 0 draw green at (3, 3) instead of a's
        // red.
        ctx.register(a, new PartResource(GREEN, true));
        def.drawPart(canvas, ctx, 0, 2, 2);
        assertEquals(GREEN, bitmap.getPixel(3, 3));
        canvas.fillRect(20, 20, 2, 2, BLUE, false, 1, 1);
        assertEquals(BLUE, bitmap.getPixel(20, 20));
        // clearPart is expected to drop the context's resource for part 0, so resolving that part
        // gives null.
        def.clearPart(ctx, 0);
        assertNull(def.resolvePart(ctx, 0));
    }
}
