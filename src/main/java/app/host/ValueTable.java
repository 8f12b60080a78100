/*
 * Holds two 16-slot arrays. Services are replaced wholesale by setServices and read by slot, and
 * the entries array gets an Indexer in slot 9 at construction. The typed getters cast fixed
 * service slots: 8 to LabelTable, 2 to SceneManager and 14 to Pixels.
 */
package app.host;

import app.core.Component;
import app.graphics.Pixels;
import app.proxy.Indexer;
import app.scene.SceneManager;
import app.text.LabelTable;

/**
 * The host's tables: the linked engine components (services, by PluginRegistry slot) and the
 * shared entries (entry 9 is the Indexer).
 */
public class ValueTable {
    /**
     * Every slot holds null until setServices installs an array, so the typed getters return null,
     * and getText fails on its call.
     */
    private Component[] services = new Component[16];
    private final Object[] entries = new Object[16];

    public ValueTable() {
        entries[9] = new Indexer();
    }

    public void setServices(Component[] components) {
        // The array is kept as given. A shorter array makes lookups of higher slots throw
        // ArrayIndexOutOfBoundsException.
        services = components;
    }

    public Component getService(int slot) {
        return services[slot];
    }

    public Object getEntry(int i) {
        // Only slot 9 is ever filled here; any other index in 0 to 15 returns null.
        return entries[i];
    }

    /** The entries are shared and nothing is held for a taker, so there is nothing to give back. */
    public void releaseEntry(int i) {
    }

    public String getText(int id) {
        return ((LabelTable) getService(8)).getText(id);
    }

    public SceneManager getSceneAddin() {
        return (SceneManager) getService(2);
    }

    public Pixels getPixels() {
        return (Pixels) getService(14);
    }

    public int getSuperSystemVariatesRecordID() {
        return 0;
    }

    public int getGameArchiveRecordID() {
        return 1;
    }
}
