/*
 * Keeps tile ids in a layers[layer][row][column] array fixed at construction, all starting at 0; x
 * picks the column and y picks the row.
 */
package app.animation;

/** Layers of tile ids over a grid of equal tiles. */
public class TileMap {
    private final int tileWidth, tileHeight;
    private final short[][][] layers;

    public TileMap(int tileWidth, int tileHeight, int layerCount, int columns, int rows) {
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        layers = new short[layerCount][rows][columns];
    }

    public int getTileWidth() { return tileWidth; }

    public int getTileHeight() { return tileHeight; }

    public short getTile(byte layer, int x, int y) {
        // Any index out of range throws ArrayIndexOutOfBoundsException.
        return layers[layer][y][x];
    }

    public void setTile(int layer, int x, int y, short id) {
        layers[layer][y][x] = id;
    }
}
