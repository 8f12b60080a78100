/*
 * Reads four big-endian shorts into the rectangle and marks it loaded. release clears only the
 * flag and leaves the numbers in place.
 */
package app.masks;

import java.io.DataInputStream;
import java.io.IOException;

/** A child mask of an action record: a rectangle, loaded until released. */
public class Mask {
    public short x, y, width, height;
    public boolean loaded;

    public void load(DataInputStream dis) throws IOException {
        x = dis.readShort();
        y = dis.readShort();
        width = dis.readShort();
        height = dis.readShort();
        // The flag is set last, so an IOException part-way through leaves loaded unchanged, though
        // some of the fields may already hold new values.
        loaded = true;
    }

    public void release() {
        loaded = false;
    }
}
