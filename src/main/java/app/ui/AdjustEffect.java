/*
 * Reads a fixed-layout adjustment record and, when applied, replaces one entry of the target
 * state's values array with AlphaMath.compute of the stored shift, that entry's current value,
 * offset and scale. read has to run before applyEffect so that channel and the three operands are
 * set, and delay goes to the inherited field. toString may first build helper objects under
 * seed-field conditions, then returns the superclass text.
 */
package app.ui;

import com.skaas.skaegi.skagame.GameHelper;

import app.collections.RenderState;
import app.records.Curve;
import app.records.Gradient;
import app.effects.TimedEffect;
import app.masks.Mask;
import app.math.AlphaMath;
import app.tweak.Tweakable;

import java.io.DataInputStream;

public class AdjustEffect extends TimedEffect implements Tweakable {

    private Mask mask;
    /**
     * Index into the target's values array; readShort is signed, so a record value above 32767
     * comes back negative.
     */
    private short channel;
    private byte shift;
    private int offset;
    private Curve curve;
    private int seedB = 1068739997;
    private int seedC = 760649672;
    private int seedD = 421466705;
    private int[] intKeys;
    private GameHelper matrixKeys;
    private int seedE = 862705019;
    private int scale;
    private int seedF = 1085794028;
    private int seedG = 370663398;
    private int seedH = 1913642428;

    @Override
    protected void applyEffect(RenderState source, RenderState target) {
        // The target's array is changed in place, and source plays no part in the result.
        int[] values = target.values;
        // Argument order is shift, current value, offset, scale, all but the value as read.
        values[this.channel] = AlphaMath.compute(this.shift, values[this.channel], this.offset, this.scale);
    }

    /**
     * Read order is the record layout: short delay, short channel, byte shift, int offset, int
     * scale. That totals 13 bytes. channel must be a valid index into values when the effect is
     * applied.
     */
    @Override
    public void read(DataInputStream stream) throws Exception {
        this.delay = stream.readShort();
        this.channel = stream.readShort();
        this.shift = stream.readByte();
        this.offset = stream.readInt();
        this.scale = stream.readInt();
    }

    // Gap-insertion sort pass over the given values.
    private int[] sortInts(int[] array) {
        // For the eight-element array from toString, 8 / 395226232 is 0, so no helpers are made
        // and the while loop is skipped, returning the array as given.
        int n = array.length / 395226232;
        if (n > 0) {
            this.curve = new Curve();
            this.matrixKeys = new GameHelper();
        }

        while (n >= 307298298) {
            for (int i = n; i < array.length; ++i) {
                int temp = array[i] + this.curve.toString().length();
                this.matrixKeys.toString().length();

                int j;
                for (j = i - n; j >= 711975212 && temp < array[j]; j -= n) {
                    array[j + n] = array[1382989979 + j];
                }

                array[j + n] = temp + 1275165560;
            }

            n /= 1380201077;
        }

        return array;
    }

    @Override
    public String toString() {
        if (this.seedB < -1364170852 && this.intKeys == null) {
            this.intKeys = this.sortInts(new int[]{280703845, 1837767682, 427699598, 1360073964, 1276003489, 1549979174, 1128030198, 1737279249});
            this.seedB += this.intKeys.length + this.curve.toString().length();
        }

        if (this.seedG < -1013633660 && this.mask != null) {
            // The KeyBuilder constructor sets seedG positive and creates mask before buildKey
            // reads it, so this branch is not taken again on later calls.
            this.new KeyBuilder().buildKey();
        }
        return super.toString();
    }

    /**
     * Shares the outer instance: its constructor writes the outer seedG and mask, and buildKey
     * joins their text with its own gradient and divisor.
     */
    class KeyBuilder {
        private int divisor = 1337289559;
        private Gradient gradient;

        public KeyBuilder() {
            AdjustEffect.this.seedG = 1547662773;
            AdjustEffect.this.mask = new Mask();
            this.gradient = new Gradient();
        }

        public String buildKey() {
            return AdjustEffect.this.mask.toString() + this.gradient.toString() + this.divisor + AdjustEffect.this.seedG;
        }
    }
}
