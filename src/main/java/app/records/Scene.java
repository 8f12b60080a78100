/*
 * Extends app.game.Scene with one World, created with the scene and returned by getWorld for the
 * scene's whole life.
 */
package app.records;

import app.world.World;

/** A scene as the script records see it: a world to move through. */
public class Scene extends app.game.Scene {
    private final World world = new World();

    public World getWorld() {
        return world;
    }
}
