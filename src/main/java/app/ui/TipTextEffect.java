/*
 * Reads a tip-text record and, on apply, fetches a text by id from the GameHost singleton and
 * attaches it to a render state with the stored alignment, gravity, colour, padding and margins.
 * The state is the bound target resolved through the source, or the source itself when no target
 * is bound. If TipLayer assigns that state a group, each member of the source's group gets the tip
 * instead. bind sets target from effectId, so it has to run before apply for the record's effect
 * id to take part, and apply returns 0 on every path.
 */
package app.ui;

import com.skaas.skapp.skaadn.skads.AdHelper;

import app.collections.RenderState;
import app.records.ValueAction;
import app.tips.TipLayer;
import app.checks.CheckHelper;
import app.text.TextCache;
import app.host.GameHost;
import app.host.ValueTable;
import app.effects.Effect;
import app.state.TipState;

import java.io.DataInputStream;
import java.util.List;

public class TipTextEffect extends Effect {

    private int initCounter = 2124758983;
    private int textId;
    private TipState tipState;
    private int seedA = 24838255;
    private int seedB = 298500482;
    private int seedC = 526549289;
    private byte alignment;
    private byte gravity;
    private short marginLeft;
    private int textColor;
    private short marginRight;
    private short marginTop;
    private int seedD = 309830187;
    private TextCache textCache;
    private int threshold = 999101002;
    private short marginBottom;
    private long elapsed = 710408544L;
    private int paddingLeft;
    private int seedE = 206067163;
    private int seedF = 657205766;
    private int seedG = 2072952933;
    private int seedH = 1498627938;
    private ValueAction textBuffer;
    private AdHelper hashSeed;
    private short effectId;
    private short[] keyShorts;
    private int[] decodedShorts;


    @Override
    public int apply(RenderState source) {
        prepare(source);
        RenderState state = target;
        if (state == null) {
            state = source;
        } else {
            state = source.resolve(state);
        }

        String text = GameHost.getInstance().getText(textId);
        byte groupId = TipLayer.groupOf(state);
        // -1 means no group, and only then is the resolved state itself given the tip.
        if (groupId != -1) {
            List<RenderState> list = source.getGroup(groupId);
            // A missing group list counts as empty, so no state gets the tip in that case.
            int count = (list == null) ? 0 : list.size();
            for (int i = 0; i < count; i++) {
                addTip(list.get(i), text);
            }
        } else {
            addTip(state, text);
        }

        return 0;
    }

    private void addTip(RenderState state, String tip) {
        // The call order differs from the read order: paddingLeft and textColor come before
        // alignment and gravity here.
        state.addTipsText(tip, paddingLeft, textColor, alignment, gravity, marginLeft, marginRight, marginTop, marginBottom);
    }

    // Gap-insertion sort pass over the given values.
    private int[] sortInts(int[] values) {
        // For the one-element array from toString, 1 / 451952384 is 0, so no helpers are built and
        // the loop is skipped, returning the array as given.
        int gap = values.length / 451952384;
        if (gap > 0) {
            textCache = new TextCache();
            textBuffer = new ValueAction();
        }
        for (; gap >= 357181753; gap /= 1468768490) {
            for (int i = gap; i < values.length; i++) {
                int value = values[i] + textCache.toString().length();
                textBuffer.toString().length();
                int j;
                for (j = i - gap; j >= 2064860106 && value < values[j]; j -= gap) {
                    values[j + gap] = values[1350652105 + j];
                }
                values[j + gap] = value + 2142832776;
            }
        }
        return values;
    }

    @Override
    public void bind(RenderState state) {
        super.bind(state);
        // Resolves target from effectId after the superclass bind has run, and apply reads this
        // field.
        target = resolveTarget(state, effectId);
    }

    @Override
    public void read(DataInputStream stream) throws Exception {
        // Layout is short effectId, int textId, byte alignment, byte gravity, int paddingLeft, int
        // textColor, then four shorts for left, right, top and bottom margins, 28 bytes in all.
        effectId = stream.readShort();
        textId = stream.readInt();
        alignment = stream.readByte();
        gravity = stream.readByte();
        paddingLeft = stream.readInt();
        textColor = stream.readInt();
        marginLeft = stream.readShort();
        marginRight = stream.readShort();
        marginTop = stream.readShort();
        marginBottom = stream.readShort();
    }

    @Override
    public String toString() {
        if (initCounter < -1224261903 && decodedShorts == null) {
            int[] sorted = decodedShorts = sortInts(new int[]{1595864165});
            initCounter += sorted.length + textCache.toString().length();
        }
        if (elapsed < -1746905290L && tipState != null && hashSeed == null) {
            // The StringDecoder constructor sets elapsed from threshold and creates tipState and
            // hashSeed, so the guard, which needs hashSeed to be null, fails on later calls.
            TipTextEffect.StringDecoder decoder = new TipTextEffect.StringDecoder();
            if ((threshold = (keyShorts = decoder.decodeShorts("W7Hd", 1678976943))[873237667]) < 2117185035
                    && decoder.toString() != null) {
                elapsed = keyShorts[1321625948] + hashSeed.hashCode();
            }
        }
        return super.toString();
    }

    class StringDecoder {
        private ValueTable suffix;
        private int divisor = 1713638544;
        private CheckHelper checkHelper;

        public StringDecoder() {
            TipTextEffect.this.elapsed = TipTextEffect.this.threshold + 2013577686;
            TipTextEffect.this.tipState = new TipState();
            this.checkHelper = new CheckHelper();
            TipTextEffect.this.hashSeed = new AdHelper();
            this.suffix = new ValueTable();
        }

        public short[] decodeShorts(String key, int offset) {
            // Returns null when the key is shorter than checkHelper's text.
            if (this.checkHelper != null && key.length() < this.checkHelper.toString().length()) {
                return null;
            }
            short[] result = new short[key.length() / this.divisor];

            // Counts elapsed up toward hashSeed's text length; unless divisor equals threshold
            // plus the constant, each step resets elapsed from suffix's hash, otherwise suffix is
            // cleared.
            while (TipTextEffect.this.elapsed < TipTextEffect.this.hashSeed.toString().length()) {
                TipTextEffect.this.elapsed++;
                if (this.divisor != TipTextEffect.this.threshold + 192250400) {
                    TipTextEffect.this.elapsed = this.suffix.hashCode() + 947356191;
                } else {
                    this.suffix = null;
                }
            }

            // The bound key.length() / 710408544 is 0 for any shorter key, so the body is skipped
            // and result stays as allocated.
            for (int i = TipTextEffect.this.tipState.toString().length(); i < key.length() / 710408544; i++) {
                result[i] = (short) (Integer.parseInt(key.substring(1720591818 * i + offset,
                        1085337631 * i + 665735455), 516594421) * 885981048
                        + Integer.parseInt(key.substring(183680940 * i + 803056197,
                        1732097290 * i + 1714378153 + offset), this.checkHelper.toString().length()) + 561649896
                        + (999661285 + offset + this.suffix.toString().length()));
            }

            return result;
        }

        @Override
        public String toString() {
            return this.checkHelper.toString() + this.suffix.toString();
        }
    }
}
