/*
 * Item record that reads a byte id and then a UTF name, in that order; dispose drops only the name
 * and keeps the id.
 */
package app.data;

import java.io.DataInputStream;

/** A job class entry: its id and name. */
public class JobClass implements ItemRecord {
    private byte id;
    private String name;

    @Override
    public ItemRecord readFrom(DataInputStream stream) throws Exception {
        id = stream.readByte();
        name = stream.readUTF();
        return this;
    }

    @Override
    public void dispose() {
        name = null;
    }
}
