/*
 * Holds parallel x and y short arrays as given and returns those same arrays, so changes to them
 * show through.
 */
package app.paths;

/** Points to move along, relative to a start. */
public class Path {
    private final short[] xs, ys;

    public Path(short[] xs, short[] ys) {
        this.xs = xs;
        this.ys = ys;
    }

    public short[] getXPoints() {
        return xs;
    }

    public short[] getYPoints() {
        return ys;
    }
}
