/*
 * Owns one region created along with the world; getRegion always returns that same object.
 */
package app.world;

/** The game world; its region is the visible part. */
public class World {
    private final TileRegion region = new TileRegion();

    public TileRegion getRegion() {
        return region;
    }
}
