package app.save;

import app.scene.ArchiveStore;

/** Engine component 15: the host's archive store. */
public class SaveManager extends ArchiveStore {
}
