/*
 * Mutable record of an item; dispose only sets the disposed flag and leaves frame and task as they
 * are.
 */
package app.game;

/** An item being removed: the frames counted so far and the task counting them. */
public class RemovingItem {
    public int frame;
    public FrameTask task;
    public boolean disposed;

    public void dispose() {
        disposed = true;
    }
}
