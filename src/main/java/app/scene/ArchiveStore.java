/*
 * Writes the value slots of the GameData held in service slot 4 of the current host table to a
 * cache file named id plus suffix, and returns that File. Slot -1 writes every slot in order. Any
 * other number writes only that index, so an out-of-range index leaves an empty file.
 */
package app.scene;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import app.core.Component;
import app.data.AccumulatorValue;
import app.data.GameData;
import app.data.ValueSlot;
import app.host.GameHost;
import app.media.ResourceLoader;

/** Saves archive records as files in the data folder. */
public class ArchiveStore extends Component {
    /**
     * Writes the game data's value slots (slot, or all of them for -1), each through
     * AccumulatorValue.write, to the file named id + suffix.
     */
    public File save(int id, int slot, String suffix) {
        File file = ResourceLoader.getCacheFile(id + suffix);
        // Missing parent folders are created first, since FileOutputStream fails on a path whose
        // folder does not exist.
        file.getParentFile().mkdirs();
        ValueSlot[] slots = ((GameData) GameHost.current().getService(4)).getSlots();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < slots.length; i++) {
                // Each slot must be an AccumulatorValue or the cast throws, and the catch below
                // handles it. For example, id 3, suffix ".sav" and slot 2 give a file "3.sav"
                // holding only slots[2].
                if (slot == -1 || slot == i) ((AccumulatorValue) slots[i]).write(out);
            }
        } catch (Exception e) {
            // Errors are printed, not thrown, and the File is still returned, so it may hold only
            // part of the data.
            e.printStackTrace();
        }
        return file;
    }
}
