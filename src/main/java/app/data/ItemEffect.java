/*
 * Immutable pair of an effect id and a value, plus a reader that decodes a count-prefixed array of
 * such pairs from a stream.
 */
package app.data;

import java.io.DataInputStream;
import java.io.IOException;

/** An effect of an item: an effect id and its value. */
public class ItemEffect {
    public final short id;
    public final int value;

    public ItemEffect(short id, int value) {
        this.id = id;
        this.value = value;
    }

    /** A short count, then each effect's short id and int value. */
    public static ItemEffect[] readArray(DataInputStream stream) throws IOException {
        // A count of 0 gives an empty array and a negative count throws
        // NegativeArraySizeException; a count of 2 reads 2 * (2 + 4) = 12 more bytes.
        ItemEffect[] effects = new ItemEffect[stream.readShort()];
        for (int i = 0; i < effects.length; i++) {
            effects[i] = new ItemEffect(stream.readShort(), stream.readInt());
        }
        return effects;
    }
}
