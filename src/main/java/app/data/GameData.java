/*
 * Parses one byte stream of kind-tagged records into an ordered entry list, a text list and an
 * atlas. Each record class consumes its own bytes through readFrom, so a record that reads too few
 * or too many bytes shifts every record after it. Reading ends only at a clean end of stream
 * between records. Afterwards getEntries, getTexts, getSlots and getAtlas expose the results, and
 * getSlots filters the entries for value slots.
 */
package app.data;

import java.io.DataInputStream;
import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

import app.core.Component;
import s1.Atlas;
import s1.Frame;
import s1.FrameResult;

/**
 * Engine component 4: the game's data records. The stream is a series of records, each a kind
 * byte followed by the record's own bytes, up to its end. Kinds: 0 ItemInfo, 1 ItemAttributes,
 * 2 JobTemplate, 3 AccumulatorValue (readFrom, then read), 4 ItemSortReader, 5 JobClass,
 * 6 SpriteRenderer, 7 a text (UTF), 8 the atlas (short frame count; per frame a short layer
 * count; per layer short width, short height and int colour). ItemInfo and SpriteRenderer take
 * the atlas when they are read, so the atlas record comes before the records that draw from it.
 */
public class GameData extends Component implements AssetDictionary {
    /**
     * Records of kinds 0 to 6 in stream order, with mixed types in one list.
     */
    private final List<Object> entries = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    /**
     * Stays an atlas with zero frames until a kind-8 record arrives.
     */
    private Atlas atlas = new Atlas(new Frame[0]);

    public void read(DataInputStream in) throws Exception {
        while (true) {
            int kind;
            try {
                // Only an end of stream at this point, between records, ends reading quietly; an
                // EOFException thrown inside a record's own read propagates to the caller.
                kind = in.readByte();
            } catch (EOFException end) {
                return;
            }
            // readByte is signed, so the bytes 128 to 255 arrive as negative numbers and land in
            // the default branch.
            switch (kind) {
                case 0: entries.add(new ItemInfo(this).readFrom(in)); break;
                case 1: entries.add(new ItemAttributes(this).readFrom(in)); break;
                case 2: entries.add(new JobTemplate(this).readFrom(in)); break;
                case 3: {
                    AccumulatorValue value = new AccumulatorValue(this);
                    value.readFrom(in);
                    value.read(in);
                    entries.add(value);
                    break;
                }
                case 4: entries.add(new ItemSortReader(this).readFrom(in)); break;
                // JobClass is the only record built without a reference to this GameData.
                case 5: entries.add(new JobClass().readFrom(in)); break;
                case 6: entries.add(new SpriteRenderer(this).readFrom(in)); break;
                case 7: texts.add(in.readUTF()); break;
                // A later kind-8 record replaces the earlier atlas outright; records already read
                // keep whatever they took from the old one.
                case 8: atlas = readAtlas(in); break;
                // Throwing stops the whole read, and the records parsed before this point stay in
                // the lists.
                default: throw new IllegalStateException("unknown record kind " + kind);
            }
        }
    }

    /**
     * Example: a frame count of 1, a layer count of 2 and two (width, height, colour) groups give
     * one Frame with two FrameResults; a negative count throws NegativeArraySizeException.
     */
    private static Atlas readAtlas(DataInputStream in) throws Exception {
        Frame[] frames = new Frame[in.readShort()];
        for (int i = 0; i < frames.length; i++) {
            FrameResult[] layers = new FrameResult[in.readShort()];
            for (int j = 0; j < layers.length; j++) {
                layers[j] = new FrameResult(in.readShort(), in.readShort(), in.readInt());
            }
            frames[i] = new Frame(layers);
        }
        return new Atlas(frames);
    }

    public Object[] getEntries() {
        // Returns a new array each time, so changing the array does not change the entries.
        return entries.toArray();
    }

    public List<String> getTexts() {
        // Returns the live list, so changes a caller makes alter it.
        return texts;
    }

    /** The value slots: the single-value AccumulatorValue entries (kind 2 or less), in entry order. */
    public ValueSlot[] getSlots() {
        List<ValueSlot> slots = new ArrayList<>();
        for (Object e : entries) {
            // Example: AccumulatorValue entries of kinds 1, 3 and 2, in that order, yield two
            // slots, the kind-1 entry first and the kind-2 entry second.
            if (e instanceof AccumulatorValue && ((AccumulatorValue) e).getKind() <= 2) slots.add((ValueSlot) e);
        }
        return slots.toArray(new ValueSlot[0]);
    }

    @Override
    public Atlas getAtlas() {
        // Still the empty atlas when no kind-8 record was read.
        return atlas;
    }
}
