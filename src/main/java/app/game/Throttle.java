/*
 * Counts ticks toward a settable interval. isReady turns true once the counter reaches the
 * interval, and setCounter resets or presets the count.
 */
package app.game;

/** Ready once it has ticked interval times since its counter was reset. */
public class Throttle {
    private int interval;
    private int counter;

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public boolean isReady() {
        // Uses at least, not equal, so a counter that ticks past the interval stays ready; an
        // interval of 0 or less is ready at once.
        return counter >= interval;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void tick() {
        counter++;
    }
}
