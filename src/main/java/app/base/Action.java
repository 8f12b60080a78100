/*
 * Base for script actions in this package: read loads fields, execute runs on a context and
 * returns a byte, dispose nulls the controller and handler references, and lookup finds a state by
 * id in a scene.
 */
package app.base;

import java.io.DataInputStream;

import app.board.SecondaryPart;
import app.collections.ControllerState;
import app.collections.RenderState;
import app.scene.Scene;

/** A script action read from a stream; its runner hands in the controller and the handler. */
public abstract class Action extends SecondaryPart {
    public ControllerState controller;
    public ValueHandler handler;

    public abstract byte execute(ActionContext context);

    public abstract void read(DataInputStream dis) throws Exception;

    public void dispose() {
        controller = null;
        handler = null;
    }

    /** The state with that id in the scene, or null. */
    public RenderState lookup(Scene scene, short id) {
        return scene.find(id);
    }
}
