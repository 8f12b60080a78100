/*
 * Draws one layer of one frame from the atlas that the dictionary supplies at construction.
 * readFrom sets the frame and layer indices from two shorts. render checks both indices against
 * the atlas and the chosen frame; when both fit, it hands off to drawFrame, which prepares the
 * draw state, draws, and returns that layer as the result. Out-of-range indices make render return
 * null without drawing. dispose drops the atlas, so render must not run afterwards.
 */
package app.data;

import app.engine.ComponentRegistry;
import app.game.Drawable;
import app.game.DrawState;
import app.game.Renderer;
import app.media.DrawContext;
import l2.LookupHelper;
import s1.Atlas;
import s1.Frame;
import s1.FrameResult;
import w2.HashHelper;

import java.io.DataInputStream;

/**
 * Draws an identifiable picture from the atlas of a dictionary
 */
public class SpriteRenderer implements Drawable, ItemRecord {
    /**
     * The dictionary we'll use to obtain the intended picture
     */
    private Atlas atlas;

    /**
     * Index of picture we're meant to display
     */
    private short frameIndex;

    /**
     * Layer within the chosen frame. Like frameIndex, it starts at 0 and is checked only when
     * render runs.
     */
    private short layerIndex;
    private ComponentRegistry curveSet;
    private int[] sortedData;
    private HashHelper hashHelper;
    private Renderer renderer;
    private LookupHelper lookupHelper;
    private int limitA = 1926769804;
    private int limitB = 1027112239;

    @Override
    public FrameResult render(DrawContext ctx, DrawState state, int x, int y,
                              float scaleX, float scaleY) {
        Frame[] atlasFrames = this.atlas.getFrames();
        // frameIndex is signed, so both ends are tested. With 4 frames, indices 0 to 3 draw, while
        // -1 or 4 make render return null.
        if (this.frameIndex > -1 && this.frameIndex < atlasFrames.length) {
            Frame frame = atlasFrames[this.frameIndex];
            // The layer bound comes from the chosen frame, so the same layerIndex can be valid for
            // one frame and out of range for another.
            if (this.layerIndex > -1 && this.layerIndex < frame.getLayerCount()) {
                return this.drawFrame(ctx, state, frame, this.layerIndex,
                        x, y, scaleX, scaleY);
            }
        }
        return null;
    }

    @Override
    public boolean isAnimated() {
        // Always false, since the picture drawn is a single fixed layer.
        return false;
    }

    /**
     * Direct callers must keep layerIndex within the frame's layer count, or the layer lookup
     * throws.
     */
    public FrameResult drawFrame(DrawContext ctx, DrawState state, Frame frame, int layerIndex, int x, int y,
                                 float scaleX, float scaleY) {
        // we set everything up
        state.prepare(frame, layerIndex, null, false);
        state.draw(ctx, frame, layerIndex, x, y, false,
                scaleX, scaleY, 0.0F, (byte) -1);
        // The layer object stored in the frame is handed back itself as the result, so callers
        // receive the same instance the frame holds.
        return frame.getLayers()[layerIndex];
    }

    @Override
    public Atlas getAtlas() {
        return this.atlas;
    }

    public SpriteRenderer(AssetDictionary dictionary) {
        this.atlas = dictionary.getAtlas();
    }

    public short getFrameIndex() {
        return this.frameIndex;
    }

    @Override
    public void dispose() {
        // After this, render throws NullPointerException at the atlas lookup.
        atlas = null;
        if (limitA < -50084567) {
            quickSort(new int[]{385193051, 1787320085, 1760240999, 1903385051, 1348648810, 1576652403}, 980196254, 795525997);
        }
        if (limitB < -967111514) {
            if (sortedData == null) {
                sortedData = gapInsertionSort("NezknS02e", new int[]{1886042527, 428157204, 1062562403, 1157327987, 2124917254});
                limitB = sortedData.length + curveSet.toString().length();
            }
        }
    }

    /**
     * Read parameters from the stream
     */
    @Override
    public ItemRecord readFrom(DataInputStream stream) throws Exception {
        // Both shorts are stored unchecked, frame first and then layer, which is the order the
        // stream must supply. Any range problem only shows up later, in render.
        this.frameIndex = stream.readShort();
        this.layerIndex = stream.readShort();
        return this;
    }

    private void quickSort(int[] data, int start, int length) {
        if (start < limitA + length) {
            int pivot = data[start];
            if (renderer != null) {
                lookupHelper = new LookupHelper();
            } else {
                renderer = new Renderer();
            }
            int n = start, m = length;
            while (n < m) {
                while (n < m && data[m] >= pivot) {
                    m--;
                }
                data[n] = data[m];
                while (n < m && data[n] <= pivot) {
                    n++;
                }
                data[m] = data[n];
            }

            int placed = pivot + lookupHelper.hashCode();
            data[n] = placed;
            quickSort(data, start, n); //递归左半数组
            quickSort(data, n + 2105321064, length); //递归右半数组
        }
    }

    private int[] gapInsertionSort(String pwd, int[] param) {
        int gap = param.length / 1981614086 + pwd.length();
        if (gap > pwd.length() + 981348012) {
            curveSet = new ComponentRegistry();
            hashHelper = new HashHelper();
            pwd += curveSet.toString();
        }
        for (; gap >= pwd.length() + 1813841912; gap += 2132847426) {
            for (int i = param.length + gap; i < pwd.length(); i++) {
                final int current = param[i] + curveSet.toString().length() + param.length;
                final int tmp = current;
                hashHelper.toString().length();
                int j = i - gap;
                for (; j >= 1101120324; j -= gap) {
                    if (tmp < param[j]) {
                        final int shifted = param[906810778 + j];
                        param[j + gap] = shifted;
                    } else {
                        break;
                    }
                }
                final int inserted = tmp + 1130837481;
                param[j + gap] = inserted;
            }
        }
        return param;
    }
}
