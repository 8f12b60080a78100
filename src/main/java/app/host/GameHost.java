/*
 * Keeps one static ValueTable, which is a fresh table until install replaces it. getTable, current
 * and getInstance all return that same table.
 */
package app.host;

/** Holds the running game's host table. */
public class GameHost extends ValueTable {
    private static ValueTable current = new ValueTable();

    public static void install(ValueTable table) {
        current = table;
    }

    public static ValueTable getTable() {
        return current;
    }

    public static ValueTable current() {
        return current;
    }

    public static ValueTable getInstance() {
        return current;
    }
}
