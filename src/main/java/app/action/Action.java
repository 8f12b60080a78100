/*
 * Base for script actions in this package: read fills a subclass's fields from a stream, then
 * execute runs it on a context and returns a byte, and resolveObject finds a state by id.
 */
package app.action;

import java.io.DataInputStream;

import app.board.SecondaryPart;
import app.collections.RenderState;
import app.data.GameData;
import app.scene.Scene;

/** A script action read from a stream; its runner hands in the value store. */
public abstract class Action extends SecondaryPart {
    public GameData valueStore;

    public abstract byte execute(ActionContext context);

    public abstract void read(DataInputStream dis) throws Exception;

    /** The state with that id in the scene, or null. */
    public RenderState resolveObject(Scene scene, short id) {
        // Defers to Scene.find on every call; nothing is cached here.
        return scene.find(id);
    }
}
