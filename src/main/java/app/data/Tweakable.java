/*
 * Single hook that loads an object's fields from a DataInputStream.
 */
package app.data;

import java.io.DataInputStream;

/** Something read from a data stream. */
public interface Tweakable {
    void read(DataInputStream stream) throws Exception;
}
