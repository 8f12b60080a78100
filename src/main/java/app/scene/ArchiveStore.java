package app.scene;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.core.Component;
import app.media.ResourceLoader;

/** Saves archive records as files in the data folder. */
public class ArchiveStore extends Component {
    /** Writes record id (slot, -1 for the whole record) to the file named id + suffix. */
    public File save(int id, int slot, String suffix) {
        File file = ResourceLoader.getCacheFile(id + suffix);
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(id);
            out.writeInt(slot);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
