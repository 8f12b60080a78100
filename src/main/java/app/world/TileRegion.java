/*
 * Four public int fields with no behavior, all zero until assigned.
 */
package app.world;

/** The visible region of the world: its origin and the offset drawn with it. */
public class TileRegion {
    public int originX, originY, offsetX, offsetY;
}
