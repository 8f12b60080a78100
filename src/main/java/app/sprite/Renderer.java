/*
 * Records draw calls instead of painting. Every draw appends to two lists in step, so drawn.get(i)
 * and priorities.get(i) describe the same call, and nothing here ever clears either list.
 */
package app.sprite;

import java.util.ArrayList;
import java.util.List;

import app.animation.Tween;
import app.collections.RenderState;
import app.core.Component;

/**
 * Stand-in for the host's sprite renderer, which draws render states by priority: it notes each
 * state it is asked to draw (null for an empty slot) with its priority, and draws nothing.
 */
public class Renderer extends Component {
    public Tween tween = new Tween();
    public final List<RenderState> drawn = new ArrayList<>();
    public final List<Byte> priorities = new ArrayList<>();

    public void draw(RenderState state, byte priority) {
        drawn.add(state);
        priorities.add(priority);
    }
}
