/*
 * Checks ResourceLoader and PixmapTextureData against a started activity's assets. It covers
 * reading assets, letting a file of the same name under the bundle path take an asset's place,
 * making and deleting cache files, building names from the loaded tables, and loading a texture
 * padded to powers of two. Each test calls Bytes.start() first, because the names and assets come
 * from what the start loads.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Bytes;
import app.config.GraphicsConfig;
import app.graphics.PixelImage;
import app.start.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class ResourceTest {
    @Test
    public void assetsAreReadUnlessTheBundleHoldsTheFile() throws Exception {
        GameActivity a = Bytes.start();
        byte[] asset = ResourceLoader.readAssetBytes("img/tile.png");
        // 0x89 is the first byte of the PNG signature, so this shows the real image asset was
        // read.
        assertEquals((byte) 0x89, asset[0]);
        // A missing asset gives null rather than an exception.
        assertNull(ResourceLoader.openAssetStream("img/none.png"));
        assertNotNull(ResourceLoader.openDataStream("", "strtab00000000.d"));
        // Once a file with the same relative path exists under the bundle path, readAssetBytes
        // returns its bytes instead of the asset's.
        File override = new File(a.getBundlePath(), "img/tile.png");
        override.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(override)) {
            out.write(new byte[] {1, 2, 3});
        }
        assertArrayEquals(new byte[] {1, 2, 3}, ResourceLoader.readAssetBytes("img/tile.png"));
        File cache = ResourceLoader.getCacheFile("c.bin");
        assertTrue(cache.createNewFile());
        ResourceLoader.deleteCacheFile("c.bin");
        assertFalse(cache.exists());
        assertTrue(ResourceLoader.getDataDir().endsWith("/ska/dat/app.start/"));
    }

    @Test
    public void namesAreBuiltFromTheLoadedTables() {
        Bytes.start();
        // Each helper joins table text with its argument. A negative short keeps its minus sign,
        // as in a-2.ani.
        assertEquals("gfx/t7.png", ResourceLoader.appendIndexed(new StringBuilder(), 7).toString());
        assertEquals("oHero.obj", ResourceLoader.appendClassPath(new StringBuilder(), "Hero.java").toString());
        assertEquals("gfx/anim/b3.bin", ResourceLoader.appendIndexedEight(new StringBuilder(), 3).toString());
        assertEquals("gfx/act/a-2.ani", ResourceLoader.appendShortSix(new StringBuilder(), (short) -2).toString());
        assertEquals("snd/music", ResourceLoader.appendKeywordSixteen(new StringBuilder()).toString());
        // Everything from the first dot on is cut, even when the dot lies in a directory name:
        // v1.2/data gives v1.
        assertEquals("v1", ResourceLoader.stripExtension("v1.2/data"));
    }

    @Test
    public void textureIsLoadedPaddedToPowersOfTwoAndReloadedAfterConsume() {
        Bytes.start();
        // forcePowerOfTwo is a static switch, so the finally block resets it for the tests that
        // follow.
        GraphicsConfig.forcePowerOfTwo = true;
        try {
            PixmapTextureData data = new PixmapTextureData("img/tile.png", null, null, false);
            data.prepare();
            // Sizes are expected as 32 by 16. Pixel (19,9) carries the image's colour and (25,12)
            // is expected to be 0.
            assertEquals(32, data.getWidth());
            assertEquals(16, data.getHeight());
            PixelImage image = data.consumePixmap();
            assertEquals(0xFFC82828, image.getBitmap().getPixel(19, 9));
            assertEquals(0, image.getBitmap().getPixel(25, 12));
            // consumePixmap hands the pixmap over once; later calls give null until prepare runs
            // again.
            assertNull(data.consumePixmap());
            data.prepare();
            assertNotNull(data.consumePixmap());
        } finally {
            GraphicsConfig.forcePowerOfTwo = false;
        }
    }
}
