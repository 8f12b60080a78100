/*
 * Checks that game data read from binary streams answers as expected: items, curve tables, job
 * templates, accumulators, the sort reader and the sprite renderer. Most tests take objects from
 * the entries array of the activity returned by Bytes.start(), cast each slot to the type stored
 * there, and compare its answers with fixed numbers. Others build a bare instance and feed it a
 * Bytes stream. The entry indices are set by the loaded data, so reordering that data breaks these
 * casts.
 */
package app.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Bytes;
import app.game.DrawState;
import app.media.DrawContext;

@RunWith(RobolectricTestRunner.class)
public class GameDataTest {
    /**
     * Each call reads the data again rather than sharing entries between tests. The accumulator
     * test relies on this when it counts the type-zero values that a call creates.
     */
    private static Object[] entries() {
        return Bytes.start().gameData.getEntries();
    }

    /**
     * Puts five flags into one string so that one assertion covers them. The expected strings show
     * that the pairs are separate answers: for entry 9, canDrop and isNotDroppable are both true.
     */
    private static String flags(Object entry) {
        ItemAttributes a = (ItemAttributes) entry;
        return a.canDrop() + " " + a.canSell() + " " + a.canUse() + " " + a.isNotDroppable() + " " + a.isSellable();
    }

    @Test
    public void itemDataReadsTypeSignedIdAndCount() throws Exception {
        ItemData item = new ItemData();
        // 40000 does not fit a signed 16-bit ID, so the read gives 40000 - 65536 = -25536, while
        // the type and the count come back as given.
        item.read(new Bytes().b(2).s(40000).i(9).in());
        assertEquals(2, item.getItemType());
        assertEquals(-25536, item.getItemID());
        assertEquals(9, item.getItemCount());
    }

    @Test
    public void itemInfoAnswersThroughItsCurvesEffectsAndFlags() {
        ItemInfo info = (ItemInfo) entries()[1];
        assertEquals(7, info.getOrderId());
        assertEquals(99, info.getMaxCount());
        // Curve 0 is asked for two inputs, 5 and 50, and the expected 20 and 100 pin two points of
        // it.
        assertEquals(20, info.getProperty(0, 5));
        assertEquals(100, info.getProperty(0, 50));
        assertTrue(info.hasEffect(1));
        assertFalse(info.hasEffect(0));
        assertEquals(2, info.getPostEffects().length);
        assertFalse(info.isNotDroppable());
        assertTrue(info.isSellable());
    }

    @Test
    public void itemAttributesReadPropertiesAndFlags() {
        Object[] e = entries();
        ItemAttributes attributes = (ItemAttributes) e[2];
        // Index 38 is the last of 39 properties, matching the 39 groups of six floats that the
        // curve and job tests feed in.
        assertEquals(38, attributes.getPropertyDatas()[38]);
        assertEquals("true true true false false", flags(attributes));
        assertEquals("true false false true false", flags(e[9]));
        assertEquals("false true false true true", flags(e[10]));
        assertEquals(12, attributes.getRecipientAnimationID());
        assertEquals(30, attributes.getAffectTime());
        // A negative count is not kept: setCount(-5) leaves getCount at 0.
        attributes.setCount(-5);
        assertEquals(0, attributes.getCount());
    }

    @Test
    public void curveTableEvaluatesClampsAndReadsFlags() throws Exception {
        // The leading coefficient comes first: 1*3^3 + 0*3^2 + 0*3 + 2 = 29.
        assertEquals(29, CubicCurveTable.evalCubic(3, new float[] {1, 0, 0, 2}));
        // This is false although 5 and 9 are nonzero, so only the first four values count as
        // coefficients.
        assertFalse(CubicCurveTable.hasCoefficients(new float[] {0, 0, 0, 0, 5, 9}));
        CubicCurveTable plain = new CubicCurveTable(false);
        // One group is six floats. Group 0 carries -1 and 100, and 38 zero groups follow to make
        // 39; even so, curve 0 answers 0 at 5 and is not enabled.
        Bytes bytes = new Bytes().f(0).f(0).f(-1).f(0).f(0).f(100);
        for (int i = 1; i < 39; i++) bytes.f(0).f(0).f(0).f(0).f(0).f(0);
        plain.readFrom(bytes.in());
        assertEquals(0, plain.getProperty(0, 5));
        assertFalse(plain.isEnabled(0));
    }

    @Test
    public void jobTemplateResolvesItsClassInGameData() throws Exception {
        Object[] e = entries();
        JobTemplate job = (JobTemplate) e[3];
        assertEquals(50, job.getMaxLevel());
        assertSame(e[0], job.getJobClass());
        // An empty GameData gives the template nothing to resolve its class against, so
        // getJobClass answers null.
        JobTemplate none = new JobTemplate(new GameData());
        Bytes bytes = new Bytes().b(1).s(1).s(2).s(0);
        for (int i = 0; i < 39 * 6; i++) bytes.f(0);
        none.readFrom(bytes.in());
        assertNull(none.getJobClass());
    }

    @Test
    public void accumulatorsRoundTripSingleAndArrayKinds() throws Exception {
        // The count is taken before entries() because that call creates two new type-zero values.
        int typeZero = AccumulatorValue.getTypeZeroCount();
        Object[] e = entries();
        assertEquals(typeZero + 2, AccumulatorValue.getTypeZeroCount());
        AccumulatorValue single = (AccumulatorValue) e[4];
        AccumulatorValue array = (AccumulatorValue) e[5];
        assertEquals(42, single.getValue());
        single.addValue(8);
        assertEquals(50, single.getValue());
        assertArrayEquals(new int[] {1, 2, 3}, array.getValues());
        // getValue on the array kind answers Integer.MAX_VALUE, not an element.
        assertEquals(Integer.MAX_VALUE, array.getValue());
        array.setValue(1, 7);
        // The bytes written hold {1, 7, 3}. reset then zeroes the values but keeps the length 3,
        // and read restores them.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        array.write(new DataOutputStream(bytes));
        array.reset();
        assertArrayEquals(new int[] {0, 0, 0}, array.getValues());
        array.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertArrayEquals(new int[] {1, 7, 3}, array.getValues());
    }

    @Test
    public void sortReaderIsOneBasedAndSpriteRendererDrawsItsLayer() throws Exception {
        Object[] e = entries();
        // The test name calls this reader one-based, and entry 6 is expected to answer 2.
        assertEquals(2, ((ItemSortReader) e[6]).getIndex());
        SpriteRenderer renderer = (SpriteRenderer) e[7];
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        DrawState state = new DrawState(null);
        // render returns the layer it drew, here the first layer of frame 1 in the renderer's
        // atlas.
        s1.FrameResult layer = renderer.render(new DrawContext(new Canvas(bitmap)), state, 2, 2, 1, 1);
        assertSame(renderer.getAtlas().getFrames()[1].getLayers()[0], layer);
        // This renderer shares the same atlas supplier, but its stream makes render return null.
        // The pixel checks show that only the first renderer drew: (3,3) is blue and (12,3) is
        // empty.
        SpriteRenderer outside = new SpriteRenderer(renderer::getAtlas);
        outside.readFrom(new Bytes().s(5).s(0).in());
        assertNull(outside.render(new DrawContext(new Canvas(bitmap)), new DrawState(null), 0, 0, 1, 1));
        assertEquals(0xFF0000FF, bitmap.getPixel(3, 3));
        assertEquals(0, bitmap.getPixel(12, 3));
    }
}
