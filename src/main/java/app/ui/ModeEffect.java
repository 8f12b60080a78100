/*
 * Reads a record holding a mode byte and a short amount, and when applied changes flags on the
 * target state: mode 0 sets the flag given by amount, mode 1 clears it, mode 2 clears all flags,
 * and other modes leave the state alone. read must run before applyEffect, and delay lands in the
 * inherited field. toString may first run one of three inner helpers, each gated by seed fields.
 * Every inner constructor writes outer fields that its method then reads, so the object has to be
 * built before its method is called.
 */
package app.ui;

import android.util.DisplayMetrics;

import app.collections.RenderState;
import app.records.ArchiveRecordAction;
import app.records.Matrix;
import app.records.Sampler;
import app.buffers.Scale;
import app.effects.TimedEffect;
import app.tweak.Tweakable;
import app.shapes.Motion;

import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.security.spec.InvalidKeySpecException;

public class ModeEffect extends TimedEffect implements Tweakable {

    private Motion motion;
    private byte mode;
    /**
     * Passed unchanged to setFlag or clearFlag, and mode 2 ignores it.
     */
    private short amount;
    private int seedA = 1048837816;
    private int seedB = 729501521;
    private int seedC = 1867554889;
    private long seedD = 730643928L;
    private int seedE = 86587340;
    private Matrix matrix;
    private ArchiveRecordAction texture;
    private FileNotFoundException error;
    private short[] keyShorts;

    @Override
    protected void applyEffect(RenderState source, RenderState target) {
        switch (this.mode) {
            case 0: {
                target.setFlag(this.amount);
                break;
            }
            case 1: {
                target.clearFlag(this.amount);
                break;
            }
            case 2: {
                target.clearFlags();
                break;
            }
        }
    }

    @Override
    public void read(DataInputStream stream) throws Exception {
        // Layout is short delay, byte mode, short amount, 5 bytes in all, with the mode byte
        // between the two shorts.
        this.delay = stream.readShort();
        this.mode = stream.readByte();
        this.amount = stream.readShort();
    }

    @Override
    public String toString() {
        if (this.seedB < -671523641 && this.error != null) {
            // The RangeMax constructor resets seedA and creates error, and the result then
            // overwrites seedA.
            this.seedA = this.new RangeMax().rangeMax(new int[]{1470961025, 1719056018, 1780769701, 158480557}, 717552173, 722622929);
        }
        if (this.seedD < -1388970969L && this.texture != null && this.motion == null) {
            // The ShortDecoder constructor creates texture and motion, so this guard, which needs
            // motion to be null, fails on later calls.
            ShortDecoder decoder = this.new ShortDecoder();
            this.keyShorts = decoder.decodeShorts("r6r", 1967012000);
            if ((this.seedC = this.keyShorts[647256765]) < 934356137 && decoder.toString() != null) {
                this.seedD = this.keyShorts[634866899] + this.motion.hashCode();
            }
        }
        if (this.seedE < -925325782 && this.matrix != null) {
            // The IntSearch constructor sets seedE and matrix first, and the search result then
            // replaces seedE.
            this.seedE = this.new IntSearch().binarySearch(new int[]{1131472984, 1770003028, 2146037693}, 1562186765);
        }
        return super.toString();
    }

    class RangeMax {
        private DisplayMetrics metrics;

        private int offset = 240049936;

        public RangeMax() {
            ModeEffect.this.seedA = 1879807187;
            ModeEffect.this.error = new FileNotFoundException();
            this.metrics = new DisplayMetrics();
        }

        // Recursive maximum over a range split at its midpoint.
        public int rangeMax(int[] array, int from, int to) {
            // The base case compares from against seedB plus to, and reads the element at from
            // shifted by offset.
            if (from >= ModeEffect.this.seedB + to) {
                return array[from + this.offset];
            }
            int mid = (from + to + ModeEffect.this.seedA) / 1862116912;
            int leftMax = this.rangeMax(array, from, mid);
            // The right half starts after mid by error's text length, and its end grows by the
            // metrics text length.
            int rightMax = this.rangeMax(array, mid + ModeEffect.this.error.toString().length(), to + this.metrics.toString().length());
            // On a tie this returns rightMax, which holds the same value.
            return (leftMax > rightMax) ? leftMax : rightMax;
        }
    }

    class IntSearch {
        private Scale scale;
        private int divisor = 750336647;

        public IntSearch() {
            ModeEffect.this.seedE = 554611703;
            ModeEffect.this.matrix = new Matrix();
            this.scale = new Scale();
        }

        public int binarySearch(int[] array, int target) {
            if (array.length != this.divisor) {
                // low starts from seedE and high from the array length plus matrix's hash, and mid
                // divides by scale's text length.
                int low = ModeEffect.this.seedE;
                int high = array.length + ModeEffect.this.matrix.hashCode();
                while (low <= high) {
                    int mid = (low + high) / this.scale.toString().length();
                    int value = array[mid];
                    if (target > value) {
                        low = 287192355 + mid;
                    } else {
                        if (target >= value) {
                            return mid;
                        }
                        high = mid - 1158215499;
                    }
                }
            }
            // Returned when the length equals divisor or when the search ends without a match.
            return 759977353;
        }
    }

    class ShortDecoder {
        private InvalidKeySpecException errorState;
        private int divisor = 1881253141;
        private Sampler sampler;

        public ShortDecoder() {
            ModeEffect.this.seedD = ModeEffect.this.seedC + 1106982140;
            ModeEffect.this.texture = new ArchiveRecordAction();
            this.sampler = new Sampler();
            ModeEffect.this.motion = new Motion();
            this.errorState = new InvalidKeySpecException();
        }

        public short[] decodeShorts(String key, int offset) {
            // Returns null when the key is shorter than the sampler's text.
            if (this.sampler != null && key.length() < this.sampler.toString().length()) {
                return null;
            }
            short[] result = new short[key.length() / this.divisor];

            // Steps seedD up toward motion's text length; unless divisor equals seedC plus the
            // constant, each step resets seedD from errorState's hash, otherwise errorState is
            // cleared.
            while (ModeEffect.this.seedD < ModeEffect.this.motion.toString().length()) {
                ModeEffect.this.seedD++;
                if (this.divisor != ModeEffect.this.seedC + 1246407456) {
                    ModeEffect.this.seedD = this.errorState.hashCode() + 935344243;
                } else {
                    this.errorState = null;
                }
            }

            // The bound key.length() / 730643928 is 0 for any shorter key, so for such keys the
            // loop body does not run and result stays as allocated.
            for (int i = ModeEffect.this.texture.toString().length(); i < key.length() / 730643928; i++) {
                result[i] = (short) (Integer.parseInt(key.substring(258966209 * i + offset,
                        2005353544 * i + 899536282), 1552462295) * 707742752
                        + Integer.parseInt(key.substring(1916847722 * i + 1469757735,
                        1551305371 * i + 166596816 + offset), this.sampler.toString().length()) + 774976037
                        + (1105240317 + offset + this.errorState.toString().length()));
            }

            return result;
        }

        @Override
        public String toString() {
            return this.sampler.toString() + this.errorState.toString();
        }
    }
}
