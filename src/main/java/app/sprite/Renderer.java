package app.sprite;

import java.util.ArrayList;
import java.util.List;

import app.animation.Tween;
import app.collections.RenderState;
import app.core.Component;

/** Draws render states by priority; what it was asked to draw is kept until the frame ends. */
public class Renderer extends Component {
    public Tween tween = new Tween();
    public final List<RenderState> drawn = new ArrayList<>();
    public final List<Byte> priorities = new ArrayList<>();

    /** Queues state (null for an empty slot) at the given priority. */
    public void draw(RenderState state, byte priority) {
        drawn.add(state);
        priorities.add(priority);
    }
}
