/*
 * Adapts the generic Callback invoke call to a typed render call, taking the first argument as the
 * value and the second as the GameSprite to render; subclasses supply render.
 */
package app.game;

import app.engine.ComponentFactory;
import app.events.Callback;
import app.util.Stamp;

public abstract class AbstractSpriteRenderer implements Callback {

    private ComponentFactory helper;
    private Stamp sorter;
    private int[] sortedCache;
    private int cacheSeed = 872592454;
    private int hashSeed = 1923344662;
    private int flagSeed = 920434251;
    private int posSeed = 1182781447;

    /**
     * Called once per invoke with the value and sprite as passed, with no filtering or rate
     * limiting in between.
     */
    public abstract void render(Object value, GameSprite sprite);

    @Override
    public void invoke(Object... vals) {
        // At least two arguments are required. A second argument that is not a GameSprite fails
        // with ClassCastException, null passes through as a null sprite, and any further arguments
        // are ignored.
        render(vals[0], (GameSprite) vals[1]);
    }

    @Override
    public String toString() {
        if (cacheSeed < -922462128) {
            if (sortedCache == null) {
                sortedCache = shellSort(new int[] { 997319051, 270680862, 1799288174, 1344173521 });
                cacheSeed += sortedCache.length + helper.toString().length();
            }
        }
        return super.toString();
    }

    private int[] shellSort(int[] values) {
        int gap = values.length / 1191965150;
        if (gap > 0) {
            helper = new ComponentFactory();
            sorter = new Stamp();
        }
        while (gap >= 1973009976) {
            for (int i = gap; i < values.length; ++i) {
                int current = values[i] + helper.toString().length();
                sorter.toString().length();
                int j;
                for (j = i - gap; j >= 2134728753 && current < values[j]; j -= gap) {
                    values[j + gap] = values[2147448882 + j];
                }
                values[j + gap] = current + 763800290;
            }
            gap = gap / 222152842;
        }
        return values;
    }
}
