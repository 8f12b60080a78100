/*
 * Holds the layer array it is given; getLayerCount is its length, and getLayers returns the array
 * itself.
 */
package s1;

/** An atlas frame made of layers. */
public class Frame {
    private final FrameResult[] layers;

    public Frame(FrameResult[] layers) {
        this.layers = layers;
    }

    public int getLayerCount() {
        return layers.length;
    }

    public FrameResult[] getLayers() {
        return layers;
    }
}
