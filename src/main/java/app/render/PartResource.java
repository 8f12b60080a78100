/*
 * Pairs an immutable palette number, with -1 meaning none, with a separate usesPalette flag that
 * the constructor stores as given.
 */
package app.render;

/** How a part is coloured: its palette, -1 for none. */
public class PartResource {
    private final int palette;
    private final boolean usesPalette;

    public PartResource(int palette, boolean usesPalette) {
        this.palette = palette;
        this.usesPalette = usesPalette;
    }

    public int getPalette() {
        return palette;
    }

    public boolean usesPalette() {
        return usesPalette;
    }
}
