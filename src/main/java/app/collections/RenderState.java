/*
 * Per-object state made of an int slot table read by channel and index, a small values array, a
 * flag word, a position, six tile regions, lists of linked states, bound states and tips, and a
 * FIFO queue of frames. It is its own Validator and serves as the context for both action
 * packages. link, unlink, reset and the flag calls each raise version by one. Scene lookups need
 * setScene first: resolve and getGroup fall back when no scene is set, while getTileMap does not.
 */
package app.collections;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import app.animation.TileMap;
import app.frames.Frame;
import app.geometry.TileRegion;
import app.hash.Hasher;
import app.scene.Scene;
import app.validation.Validator;

/**
 * A game object's state, which script conditions, actions and effects read and change. Slots are
 * grouped in channels of CHANNEL_SIZE.
 */
public class RenderState extends Validator implements app.base.ActionContext, app.action.ActionContext, app.layer.TipLayer {
    /**
     * The width of one channel; slotAt multiplies the channel by this value to find where that
     * channel starts.
     */
    public static final int CHANNEL_SIZE = 8;

    /** A tip added to this state. */
    public static class Tip {
        public final String text;
        public final int padding, color;
        public final byte alignment, gravity;
        public final short left, right, top, bottom;

        Tip(String text, int padding, int color, byte alignment, byte gravity, short left, short right, short top, short bottom) {
            this.text = text;
            this.padding = padding;
            this.color = color;
            this.alignment = alignment;
            this.gravity = gravity;
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
        }
    }

    public final Hasher hasher;
    /**
     * Eight channels of eight slots, 64 ints in all; slot 3 of channel 2 sits at 2 * 8 + 3 = 19.
     */
    public int[] slots = new int[8 * CHANNEL_SIZE];
    /**
     * Cleared to zero by reset, which leaves slots untouched.
     */
    public int[] values = new int[8];
    public short id;
    /**
     * Starts at -1, and reset leaves it as it is.
     */
    public byte group = -1;
    /**
     * Written by setFlag, clearFlag, clearFlags and reset, which all raise version; writing this
     * public field directly does not raise version.
     */
    public int flags;
    public int x, y;
    /**
     * Always six entries, each null until assigned; getFirstRegion through getSixthRegion read
     * indexes 0 to 5.
     */
    public final TileRegion[] regions = new TileRegion[6];
    /**
     * Filled by link, which keeps duplicates; unlink removes one occurrence at a time.
     */
    public final List<RenderState> linked = new ArrayList<>();
    /**
     * Filled through the TipLayer binding calls; reset and version ignore this list.
     */
    public final List<RenderState> bound = new ArrayList<>();
    /**
     * reset leaves tips in place.
     */
    public final List<Tip> tips = new ArrayList<>();
    /**
     * pushFrame appends at the tail and takeFrame reads from the head, so frames come out in the
     * order they were pushed.
     */
    private final Deque<Frame> frames = new ArrayDeque<>();
    private Scene scene;
    /**
     * Rises even when a call changes nothing, for example clearing a flag that was not set.
     */
    private int version;

    public RenderState(Hasher hasher) {
        this.hasher = hasher;
    }

    /**
     * index is not checked against CHANNEL_SIZE: index 9 in channel 0 reads slot 1 of channel 1,
     * and any position past 63 throws.
     */
    public int slotAt(int index, byte channel) {
        return slots[channel * CHANNEL_SIZE + index];
    }

    public void pushFrame(Frame frame) {
        frames.addLast(frame);
    }

    /** The oldest queued frame, removed when remove is set; null when none is queued. */
    public Frame takeFrame(boolean remove) {
        // Example: after pushing A and then B, takeFrame(false) returns A and keeps it queued, and
        // takeFrame(true) returns A and leaves only B.
        return remove ? frames.pollFirst() : frames.peekFirst();
    }

    /** Counts the changes made through link, unlink, reset and the flag calls. */
    public int version() {
        return version;
    }

    /** A state is its own validator. */
    public Validator validator() {
        return this;
    }

    public TileRegion getFirstRegion() { return regions[0]; }

    public TileRegion getSecondRegion() { return regions[1]; }

    public TileRegion getThirdRegion() { return regions[2]; }

    public TileRegion getFourthRegion() { return regions[3]; }

    public TileRegion getFifthRegion() { return regions[4]; }

    public TileRegion getSixthRegion() { return regions[5]; }

    public TileMap getTileMap() {
        // Throws NullPointerException when setScene has not been called.
        return scene.getTileMap();
    }

    public Scene getScene() {
        return scene;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    public void link(RenderState other) {
        linked.add(other);
        version++;
    }

    public void unlink(RenderState other) {
        // List.remove drops the first equal element; version rises even if other was not linked.
        linked.remove(other);
        version++;
    }

    /** Drops the links, flags, values and queued frames. */
    public void reset() {
        linked.clear();
        flags = 0;
        Arrays.fill(values, 0);
        frames.clear();
        version++;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setFlag(short flag) {
        // flag widens to int with sign extension, so a negative short also sets bits 16 to 31;
        // (short) 0x8000 sets 0xFFFF8000.
        flags |= flag;
        version++;
    }

    public void clearFlag(short flag) {
        // ~flag sign-extends as well: a non-negative short clears only its own bits and keeps bits
        // 16 to 31, while a negative one clears those high bits too.
        flags &= ~flag;
        version++;
    }

    public void clearFlags() {
        flags = 0;
        version++;
    }

    /** The state that other stands for here: other while it is in this state's scene, else this. */
    public RenderState resolve(RenderState other) {
        // With no scene, or when other is not in it, the result is this state itself.
        return scene != null && scene.contains(other) ? other : this;
    }

    /** The states of this state's scene in that group. */
    public List<RenderState> getGroup(byte group) {
        // Returns null, not an empty list, when no scene is set.
        return scene == null ? null : scene.getGroup(group);
    }

    public void addTipsText(String text, int padding, int color, byte alignment, byte gravity, short left, short right, short top, short bottom) {
        tips.add(new Tip(text, padding, color, alignment, gravity, left, right, top, bottom));
    }

    @Override
    public void addBindingObject(app.layer.TipLayer object) {
        // A TipLayer that is not a RenderState throws ClassCastException here; adding the same
        // object twice keeps both entries.
        bound.add((RenderState) object);
    }

    @Override
    public void removeBindingObject(app.layer.TipLayer object) {
        // Removes one occurrence, found by equals.
        bound.remove(object);
    }

    @Override
    public void clearBindingObjects() {
        bound.clear();
    }
}
