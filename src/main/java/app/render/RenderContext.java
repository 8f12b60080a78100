package app.render;

import java.util.HashMap;
import java.util.Map;

import app.media.DrawContext;

/** Draws parts, with the resource each part is registered with; counts draws until endDraw. */
public class RenderContext {
    private final Map<FrameResult, PartResource> resources = new HashMap<>();
    public int pending;
    public int finished;

    public void register(FrameResult part, PartResource resource) {
        resources.put(part, resource);
    }

    public PartResource resolve(FrameResult part) {
        return resources.get(part);
    }

    public void release(FrameResult part, Object owner) {
        resources.remove(part);
    }

    public void draw(DrawContext ctx, FrameResult part, int x, int y, boolean flip, float scaleX, float scaleY, byte alpha) {
        ctx.fillRect(x, y, part.width, part.height, part.color, flip, scaleX, scaleY);
        pending++;
    }

    public void drawTransformed(DrawContext ctx, FrameResult part, int x, int y, boolean flip, float scaleX, float scaleY, float scale, float rotation, float skew) {
        ctx.fillRect(x, y, part.width, part.height, part.color, flip, scaleX * scale, scaleY * scale);
        pending++;
    }

    /** Ends the current batch of draws. */
    public void endDraw() {
        finished += pending;
        pending = 0;
    }
}
