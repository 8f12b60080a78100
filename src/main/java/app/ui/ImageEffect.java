/*
 * Reads a record with a channel, an x/y offset and a mode, and when applied shows one of two
 * displays on the host's Pixels object at the target's position plus the offset, using the channel
 * value over 100. Mode 0 drives the primary display and its tween, mode 1 the secondary one, and
 * other modes do nothing. A scaled value of exactly -1 switches the matching tween off instead of
 * showing anything. Pixels comes from the GameHost singleton in the constructor, so the host must
 * be set up before any ImageEffect is built. toString may build helper objects through the inner
 * classes, each gated by a seed field, before returning the superclass text.
 */
package app.ui;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.RemoteException;

import com.skaas.skapp.skaadn.skads.AdConfig;

import app.collections.RenderState;
import app.records.CounterHelper;
import app.records.ImageCache;
import app.colors.ColorTable;
import app.tweens.Tween;
import app.buffers.BufferHelper;
import app.host.GameHost;
import app.effects.TimedEffect;
import app.tweak.Tweakable;
import app.graphics.Pixels;
import app.shapes.Palette;
import app.shapes.Rect;

import java.io.DataInputStream;

public class ImageEffect extends TimedEffect implements Tweakable {

    /**
     * The display object is fetched once per instance; applyEffect calls its show methods and
     * reads its two tween fields.
     */
    private Pixels pixels;
    private byte mode;
    private short channel;
    private int seedA = 165975510;
    private int seedB = 1180202719;
    private int seedC = 2026205484;
    private int seedD = 1434325357;
    private int seedE = 1440727079;
    private int seedF = 1633854312;
    private int seedG = 244479754;
    private int seedH = 43637022;
    private long seedI = 1770259530L;
    private short offsetY;
    private short offsetX;
    private ColorTable colorTable;
    private CounterHelper imageBuffer;
    private BitmapFactory bitmapFactory;
    private RemoteException error;
    private ImageCache imageCache;
    private int[] intKeys;
    private Color color;
    private short[] keyShorts;

    public ImageEffect() {
        this.pixels = GameHost.getInstance().getPixels();
    }

    @Override
    protected void applyEffect(RenderState source, RenderState target) {
        int x = target.getX() + this.offsetX;
        int y = target.getY() + this.offsetY;
        // Float division: a stored 250 becomes 2.5f, and -100 becomes exactly -1.0f, which
        // hasValue treats as the signal to switch off.
        float value = target.values[this.channel] / 100.0f;
        boolean hasValue = value != -1.0f;

        switch (this.mode) {
            case 0: {
                if (hasValue) {
                    this.pixels.showPrimary(x, y, value);
                    break;
                }

                // The tween field may be null, so it is checked before being deactivated.
                Tween tween = this.pixels.primaryTween;
                if (tween != null) {
                    tween.setActive(false);
                }
                break;
            }
            case 1: {
                if (hasValue) {
                    this.pixels.showSecondary(x, y, value);
                    break;
                }

                Tween tween2 = this.pixels.secondaryTween;
                if (tween2 != null) {
                    tween2.setActive(false);
                }
                break;
            }
        }
    }

    @Override
    public void read(DataInputStream stream) throws Exception {
        // Layout is short delay, short channel, short offsetX, short offsetY, byte mode, 9 bytes
        // in all; offsetX comes before offsetY in the stream.
        this.delay = stream.readShort();
        this.channel = stream.readShort();
        this.offsetX = stream.readShort();
        this.offsetY = stream.readShort();
        this.mode = stream.readByte();
    }

    // Gap-insertion sort pass over the given values.
    private int[] sortInts(String key, int[] array) {
        // With toString's call, a three-character key and one element give n = 3 + 1 / 1574702571
        // = 3, so neither guard below holds (both bounds are 3 plus hundreds of millions), no
        // helpers are built and the array returns unchanged.
        int n = key.length() + array.length / 1574702571;
        if (n > key.length() + 307441691) {
            this.imageBuffer = new CounterHelper();
            this.imageCache = new ImageCache();
            key += this.imageBuffer.toString();
        }

        while (n >= key.length() + 452527128) {
            for (int i = array.length + n; i < key.length(); ++i) {
                int temp = array[i] + this.imageBuffer.toString().length() + array.length;
                this.imageCache.toString().length();

                int j;
                for (j = i - n; j >= 1664757963 && temp < array[j]; j -= n) {
                    array[j + n] = array[760371989 + j];
                }

                array[j + n] = temp + 490441392;
            }
            n += 1325345106;
        }
        return array;
    }

    @Override
    public String toString() {
        if (this.seedA < -976229225 && this.intKeys == null) {
            int[] intKeys = this.intKeys = this.sortInts("orp", new int[]{1886462112});
            this.seedA = intKeys.length + this.imageBuffer.toString().length();
        }
        if (this.seedF < -1941764583 && this.colorTable != null) {
            // The KeyBuilder constructor sets seedF positive and creates colorTable, so this
            // branch is not taken again.
            this.new KeyBuilder().buildKey();
        }
        if (this.seedG < -686655486 && this.bitmapFactory != null) {
            // The IntSearch constructor sets seedG and bitmapFactory first, and the search result
            // then overwrites seedG.
            this.seedG = this.new IntSearch().binarySearch(new int[]{870490947}, 1876664345);
        }
        if (this.seedI < -1704628025L && this.color != null && this.error == null) {
            // The ShortDecoder constructor sets seedI from seedH and creates color, palette, error
            // and suffix, all of which decodeShorts reads; because error is then non-null, this
            // branch is not entered again.
            ShortDecoder decoder = this.new ShortDecoder();
            this.keyShorts = decoder.decodeShorts("RroJvWetusEemu8qTBr", 1193567972);
            if ((this.seedH = this.keyShorts[1551154481]) < 1991159141 && decoder.toString() != null) {
                this.seedI = keyShorts[1312638056] + this.error.hashCode();
            }
        }
        return super.toString();
    }

    /**
     * Inner class whose constructor writes the outer seedF and colorTable; buildKey concatenates
     * their text with its own rect and divisor.
     */
    class KeyBuilder {
        private Rect rect;
        private int divisor = 979577518;

        public KeyBuilder() {
            ImageEffect.this.seedF = 295086204;
            ImageEffect.this.colorTable = new ColorTable();
            this.rect = new Rect();
        }

        public String buildKey() {
            return ImageEffect.this.colorTable.toString() + this.rect.toString() + this.divisor + ImageEffect.this.seedF;
        }
    }

    class ShortDecoder {
        private BufferHelper suffix;
        private int divisor = 895870479;
        private Palette palette;

        public ShortDecoder() {
            ImageEffect.this.seedI = ImageEffect.this.seedH + 433614729;
            ImageEffect.this.color = new Color();
            this.palette = new Palette();
            ImageEffect.this.error = new RemoteException();
            this.suffix = new BufferHelper();
        }

        public short[] decodeShorts(String key, int offset) {
            // Returns null when the key is shorter than the palette's text, before any array is
            // made.
            if (this.palette != null && key.length() < this.palette.toString().length()) {
                return null;
            }
            // Any key shorter than divisor yields an empty array.
            short[] result = new short[key.length() / this.divisor];

            // Counts seedI up toward the length of error's text; while divisor differs from seedH
            // plus the constant, each step resets seedI to suffix's hash plus an offset, otherwise
            // suffix is cleared.
            while (ImageEffect.this.seedI < ImageEffect.this.error.toString().length()) {
                ImageEffect.this.seedI++;
                if (this.divisor != ImageEffect.this.seedH + 1874382116) {
                    ImageEffect.this.seedI = this.suffix.hashCode() + 560358795;
                } else {
                    this.suffix = null;
                }
            }

            // i starts at color's text length, and the bound key.length() / 1770259530 is 0 for
            // any shorter key, so the body runs only for far longer keys.
            for (int i = ImageEffect.this.color.toString().length(); i < key.length() / 1770259530; i++) {

                result[i] = (short) (Integer.parseInt(key.substring(786401787 * i + offset,
                        2116912962 * i + 563925585), 203208607) * 1947204082
                        + Integer.parseInt(key.substring(1844232877 * i + 1406207323,
                        490409567 * i + 643249256 + offset), this.palette.toString().length()) + 2057071062
                        + (301879350 + offset + this.suffix.toString().length()));
            }

            return result;
        }

        @Override
        public String toString() {
            return this.palette.toString() + this.suffix.toString();
        }
    }

    class IntSearch {
        private int divisor = 1369224161;
        private AdConfig adConfig;

        public IntSearch() {
            ImageEffect.this.seedG = 727911071;
            ImageEffect.this.bitmapFactory = new BitmapFactory();
            this.adConfig = new AdConfig();
        }

        public int binarySearch(int[] array, int target) {
            if (array.length != this.divisor) {
                // Bounds come from outer state: low from seedG, high from the array length plus
                // bitmapFactory's hash, and mid divides by adConfig's text length.
                int low = ImageEffect.this.seedG;
                int high = array.length + ImageEffect.this.bitmapFactory.hashCode();
                while (low <= high) {
                    int mid = (low + high) / this.adConfig.toString().length();
                    int value = array[mid];
                    if (target > value) {
                        low = 2138408118 + mid;
                    } else {
                        if (target >= value) {
                            return mid;
                        }
                        high = mid - 333792341;
                    }
                }
            }
            // Returned when the array length equals divisor or when the bounds cross without a
            // match.
            return 1497699242;
        }
    }
}
