/*
 * Pairs a frame index with a duration, both shorts, and reads arrays of these pairs from a
 * big-endian stream.
 */
package app.keyframe;

import java.io.DataInputStream;
import java.io.IOException;

/** A frame index shown for a duration. */
public class Keyframe {
    public final short frame, duration;

    public Keyframe(short frame, short duration) {
        this.frame = frame;
        this.duration = duration;
    }

    /** A short count, then each keyframe's short frame and short duration. */
    public static Keyframe[] readArray(DataInputStream dis) throws IOException {
        // The count is a signed short, so a negative count throws NegativeArraySizeException, and
        // a stream that ends early throws EOFException.
        Keyframe[] frames = new Keyframe[dis.readShort()];
        for (int i = 0; i < frames.length; i++) {
            // Java evaluates arguments left to right, so each pair is read as frame first, then
            // duration.
            frames[i] = new Keyframe(dis.readShort(), dis.readShort());
        }
        return frames;
    }
}
