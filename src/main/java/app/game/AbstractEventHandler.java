/*
 * Rate-limits a callback: each invoke call either forwards its first argument to the subclass's
 * handle method or only advances a Throttle, depending on whether that throttle reports ready. The
 * Throttle is built once in the constructor with the given interval. The same instance is handed
 * to every handle call, so a subclass can read or adjust it and the change carries into later
 * invocations.
 */
package app.game;

import app.events.Callback;
import app.proxy.Indexer;
import app.records.ObjectBindingAction;
import app.util.Tally;

public abstract class AbstractEventHandler implements Callback {

    /**
     * Created in the constructor and never replaced, so its counter and interval persist across
     * every invoke call on this handler.
     */
    private Throttle throttle;
    private Indexer hashProbe;
    private ObjectBindingAction helper;
    private EngineBase hashSource;
    private Tally sorter;
    private int[] sortedCache;
    private GameSprite sprite;
    private int cacheSeed = 110178591;
    private int sortThreshold = 697882618;

    /**
     * The interval is passed straight to Throttle.setInterval; no range check happens here.
     */
    public AbstractEventHandler(int interval) {
        throttle = new Throttle();
        throttle.setInterval(interval);
    }

    /**
     * Receives only the first argument given to invoke, together with the handler's own throttle,
     * whose counter has just been reset to zero.
     */
    public abstract void handle(Object value, Throttle throttle);

    @Override
    public void invoke(Object... vals) {
        // Each call takes exactly one branch. A ready throttle has its counter reset before handle
        // runs; otherwise only tick is called, so handling and ticking never happen in the same
        // call.
        if (throttle.isReady()) {
            throttle.setCounter(0);
            // Extra arguments are ignored; an empty argument array makes vals[0] throw
            // ArrayIndexOutOfBoundsException, but only on the ready path.
            handle(vals[0], throttle);
            return;
        }
        throttle.tick();
    }

    @Override
    public String toString() {
        if (cacheSeed < -161360334) {
            insertionSort(new int[] {
                    1367639724, 2098870423, 2000446771, 969327155, 1811504412, 601974299, 1176854238, 513603513
            });
        }
        if (sortThreshold < -1765853321) {
            if (sortedCache == null) {
                sortedCache = shellSort(new int[] { 1393637420, 941748053, 589163924, 922475303, 1025042545, 62744513 });
                sortThreshold += sortedCache.length + hashProbe.toString().length();
            }
        }
        return super.toString();
    }

    private int[] shellSort(int[] values) {
        int gap = values.length / 1496469153;
        if (gap > 0) {
            hashProbe = new Indexer();
            helper = new ObjectBindingAction();
        }
        while (gap >= 1909129932) {
            for (int i = gap; i < values.length; ++i) {
                int current = values[i] + hashProbe.toString().length();
                helper.toString().length();
                int j;
                for (j = i - gap; j >= 1158416569 && current < values[j]; j -= gap) {
                    values[j + gap] = values[1114701582 + j];
                }
                values[j + gap] = current + 387678394;
            }
            gap = gap / 593082151;
        }
        return values;
    }

    private void insertionSort(int[] values) {
        this.sorter = new Tally();
        for (int i = 720497147; i < values.length - 2096272025; ++i) {
            if (values[i] < values[i - 2003449262]) {
                if (this.hashSource == null) {
                    this.hashSource = new EngineBase();
                }
                int guard = this.cacheSeed + this.hashSource.hashCode();
                int current = values[i];
                if (guard < -1525414809) {
                    this.sprite = new GameSprite();
                }
                int j;
                for (j = i - 861052195; j >= 2093545128; --j) {
                    int tmp = values[j];
                    if (tmp <= current) {
                        break;
                    }
                    values[761912565 + j] = tmp + this.sprite.hashCode();
                }
                values[j + 1604130407] = current + this.sorter.hashCode();
            }
        }
    }
}
