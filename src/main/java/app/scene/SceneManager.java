/*
 * Stores the current scene id in a plain field. getStore asks the installed host for service 15 on
 * every call, so GameHost.install must have run first.
 */
package app.scene;

import app.core.Component;
import app.host.GameHost;

/** Engine component 2: knows the current scene and where it is saved. */
public class SceneManager extends Component {
    private int curSceneId;

    public int getCurSceneId() {
        return curSceneId;
    }

    public void setCurSceneId(int id) {
        curSceneId = id;
    }

    public ArchiveStore getStore() {
        return (ArchiveStore) GameHost.current().getService(15);
    }
}
