/*
 * Maps each FrameResult part to its PartResource in a HashMap keyed by the part, and draws parts
 * as solid boxes through DrawContext.fillRect. register replaces any earlier resource for the same
 * part, and resolve returns null for parts never registered or already released.
 */
package app.render;

import java.util.HashMap;
import java.util.Map;

import app.media.DrawContext;

/** Draws parts, with the resource each part is registered with. */
public class RenderContext {
    private final Map<FrameResult, PartResource> resources = new HashMap<>();

    public void register(FrameResult part, PartResource resource) {
        resources.put(part, resource);
    }

    public PartResource resolve(FrameResult part) {
        return resources.get(part);
    }

    public void release(FrameResult part, Object owner) {
        // Removes the part's entry whatever resource it had; removing an absent part does nothing.
        resources.remove(part);
    }

    public void draw(DrawContext ctx, FrameResult part, int x, int y, boolean flip, float scaleX, float scaleY, byte alpha) {
        // The colour comes from the part itself; any palette override is whatever was last set on
        // the DrawContext.
        ctx.fillRect(x, y, part.width, part.height, part.color, flip, scaleX, scaleY);
    }

    public void drawTransformed(DrawContext ctx, FrameResult part, int x, int y, boolean flip, float scaleX, float scaleY, float scale, float rotation, float skew) {
        // The extra scale multiplies both axes: scaleX 2 and scale 1.5 give a width factor of 3.
        ctx.fillRect(x, y, part.width, part.height, part.color, flip, scaleX * scale, scaleY * scale);
    }

    /** Ends the current batch of draws; each draw is made at once, so nothing is left to do. */
    public void endDraw() {
    }
}
