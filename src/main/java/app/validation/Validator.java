/*
 * Evaluates a render state against every one of its filters. It also keeps one static current
 * validator, set by makeCurrent and cleared by clearCurrent.
 */
package app.validation;

import java.util.ArrayList;
import java.util.List;

import app.collections.RenderState;
import app.filter.TileFilter;
import app.scene.SceneCheck;

/** Decides script conditions; the validator being run is the current one. */
public class Validator {
    private static Validator current;

    /** The conditions that evaluate requires, all of them. */
    public final List<TileFilter> conditions = new ArrayList<>();

    public static Validator current() {
        return current;
    }

    public void makeCurrent() {
        current = this;
    }

    public static void clearCurrent() {
        current = null;
    }

    public boolean evaluate(RenderState state) {
        // Stops at the first failing filter, so later ones are not tested; with no filters the
        // result is true.
        for (TileFilter condition : conditions) {
            if (!condition.test(state)) return false;
        }
        return true;
    }

    /** Compares a with b by mode, as SceneCheck.matches does. */
    public boolean check(int a, int b, byte mode) {
        // The arguments are reordered: check(a, b, mode) becomes matches(a, mode, b), so mode 2
        // asks whether a < b.
        return SceneCheck.matches(a, mode, b);
    }
}
