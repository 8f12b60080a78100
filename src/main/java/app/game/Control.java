/*
 * A control anchored at (left, top), whose current x and y start there and move only through the
 * setters. moveAlong and removeItem each build a per-frame task and add it to the scene, which
 * runs it on every step until the task is removed. Results go to the single Listener, with
 * REMOVE_KEY for removals through notifyRemoved.
 */
package app.game;

import java.util.ArrayList;
import java.util.List;

import app.paths.Path;

/** A control placed in a scene, which can move along a path and remove items frame by frame. */
public class Control {
    public static final Object MOVE_KEY = "move";
    /**
     * notifyRemoved uses this as the key of Listener.send.
     */
    public static final Object REMOVE_KEY = "remove";

    /** Receives what a control reports. */
    public interface Listener {
        void send(Object key, EventData data);
    }

    public float scaleX = 1, scaleY = 1;
    /**
     * Set to -1 each time a move starts.
     */
    public int pathIndex;
    /**
     * Only one path move runs at a time: moveAlong removes the current task from the scene before
     * it registers a new one.
     */
    public FrameTask moveTask;
    /**
     * Removal data is added here; this class never takes anything out of the list.
     */
    public final List<EventData> pendingData = new ArrayList<>();
    private final Scene scene;
    private final int left, top;
    private int x, y;
    private Listener listener;

    public Control(Scene scene, int left, int top) {
        this.scene = scene;
        // left and top stay fixed, while x and y start at the same values and can change.
        this.left = this.x = left;
        this.top = this.y = top;
    }

    /** Starts moving along path, one point a frame; done is sent with MOVE_KEY at the end. */
    public void moveAlong(Path path, EventData done) {
        if (moveTask != null) removeTask(moveTask);
        // Reset before the task is built, so the new task starts from -1.
        pathIndex = -1;
        moveTask = new PathMoveTask(this, path, done);
        scene.addTask(moveTask);
    }

    /** Removes item once it has been counted for frames frames; done is sent with REMOVE_KEY. */
    public void removeItem(RemovingItem item, int frames, EventData done) {
        // A null done is not queued here but is still handed to the task.
        if (done != null) pendingData.add(done);
        // item.task always points to the newest removal task for that item.
        item.task = new ItemRemoveTask(this, item, frames, done);
        scene.addTask(item.task);
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void removeTask(FrameTask task) {
        // Only unregisters the task from the scene; moveTask keeps its reference.
        scene.removeTask(task);
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Called on the UI thread once an item is removed; a control has nothing more to do. */
    public void onItemRemoved(EngineBase source) {
    }

    public void notifyRemoved(EventData data) {
        // With no listener set, the report is dropped.
        if (listener != null) listener.send(REMOVE_KEY, data);
    }

    /** Called on the UI thread once a move has ended; a control has nothing more to do. */
    public void onPathFinished(EngineBase source) {
    }
}
