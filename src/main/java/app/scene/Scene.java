/*
 * Extends app.records.Scene and keeps the scene's RenderStates in insertion order, a map from
 * layer number to target id, and one TileMap. add stores a state and points it back at this scene,
 * while find and getGroup scan the list in order by id and by group. assign replaces any earlier
 * target for the same layer.
 */
package app.scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.animation.TileMap;
import app.collections.RenderState;

/**
 * The running scene: its render states by id, its tile map and the targets of its layers, and
 * through its bases the world, the frame tasks, the painters and the events.
 */
public class Scene extends app.records.Scene {
    private final List<RenderState> states = new ArrayList<>();
    private final Map<Short, Integer> layerTargets = new HashMap<>();
    private TileMap tileMap;

    public void add(RenderState state) {
        // Nothing checks for duplicates: a state added twice is listed twice, and getGroup then
        // returns it twice.
        states.add(state);
        // The back-reference is set after the state is listed, so the state belongs to this scene
        // once add returns.
        state.setScene(this);
    }

    public boolean contains(RenderState state) {
        return states.contains(state);
    }

    /** The state with that id, or null. */
    public RenderState find(short id) {
        for (RenderState s : states) {
            // When ids repeat, the earliest added state wins.
            if (s.id == id) return s;
        }
        return null;
    }

    public List<RenderState> getGroup(byte group) {
        // A new list is built on each call, so changing it never touches the scene's own states.
        List<RenderState> list = new ArrayList<>();
        for (RenderState s : states) {
            if (s.group == group) list.add(s);
        }
        return list;
    }

    /** Makes targetId the target of layer. */
    public void assign(short layer, int targetId) {
        // The short layer is boxed to Short, which matches the boxing getLayerTarget uses when it
        // looks the layer up.
        layerTargets.put(layer, targetId);
    }

    public Integer getLayerTarget(short layer) {
        // Returns null for a layer never assigned; unboxing that null to int throws
        // NullPointerException.
        return layerTargets.get(layer);
    }

    public TileMap getTileMap() {
        return tileMap;
    }

    public void setTileMap(TileMap tileMap) {
        this.tileMap = tileMap;
    }
}
