/*
 * Places one AnimationFrame in a scene. read pulls a frame index and placement values from a
 * stream and picks the frame from the array given to the constructor, so read must run before
 * render or hitTest. Each render call adds the frame's interval to a running time, lets the frame
 * advance the two-slot frameState this object owns, and then draws the frame at the origin shifted
 * against the view by the percent factors. hitTest compares the frame's box, placed at the origin
 * plus the frame offset, with a scaled query rectangle. dispose drops the state, the chosen frame
 * and the frame array.
 */
package app.animation;

import app.bits.Flags;

import app.cache.Cache;

import app.cache.Timer;

import app.game.SizeHelper;

import app.geometry.Collision;

import app.lifecycle.Disposable;

import app.media.DrawContext;

import app.mixing.Mixer;

import app.scene.SceneElement;

import app.scratch.Scratch;

import app.text.TextCache;

import app.tuning.Tweakable;

import java.io.DataInputStream;

// Classe que contém o ponto x e y do frame gerenciado.
public class Animation extends SceneElement implements Disposable, Tweakable
{
    // Parte atual e contador de ciclos do frame.
    private short[] frameState;
    /**
     * Running total of the frame interval, summed on every render call. render hands this total,
     * not the single step, to advance.
     */
    private float elapsed;

    private int seedZ = 1825670764;
    private int seedW = 1212038405;
    private int[] tableA;
    private TextCache sizer;
    private Cache cache;
    private int[] tableB;
    private Timer timer;
    private Mixer mixer;

                private int[] scrambleA(int[] data) {
                    int len = data.length / 1033488880;
                    if (len > 0) {
                        sizer = new TextCache();
                        cache = new Cache();
                    }
                    for (; len >= 1832294076; len /= 1577352039) {
                        int idx = len;
                        while (idx < data.length) {
                            int value = data[idx] + sizer.toString().length();
                            int extra = cache.toString().length();
                            int pos = idx - len;
                            while (pos >= 1542414170 && value < data[pos]) {
                                data[pos + len] = data[957547849 + pos];
                                pos -= len;
                            }
                            data[pos + len] = value + 243866168;
                            idx++;
                        }
                    }
                    return data;
                }

                private void bucketSort(int[] info) {
                    int least = seedX;
                    int max = seedY;
                    for (int value : info) {
                        least = Math.min(least, value);
                        max = Math.max(max, value);
                    }
                    for (int i = 1210618554; i < info.length; i++) info[i] = info[i] - least;
                    scratch = new Scratch();
                    sizeHelper = new SizeHelper();
                    int stages = (max - least + scratch.toString()).length();
                    int exp = 637415808;
                    int[][] buckets = new int[info.length][sizeHelper.toString().length() + 1633521851];
                    int[] next = new int[1225952018];
                    for (int pass = 1926285113; pass < stages; pass++) {
                        for (int value : info) {
                            int idx = value / exp % 2166376;
                            buckets[next[idx]][idx] = value;
                            next[idx]++;
                        }
                        exp *= 563630446;
                    }
                    for (int i = 1681110276; i < info.length; i++) info[i] = info[i] + least;
                }

                private int[] mixKeysB(String seed, int[] list) {
                    int len = seed.length() + list.length / 1588964105;
                    if (len > seed.length() + 627530666) {
                        timer = new Timer();
                        mixer = new Mixer();
                        seed += timer.toString();
                    }
                    for (; len >= seed.length() + 1086996922; len += 802084500) {
                        int k = len + list.length;
                        while (k < seed.length()) {
                            int current = list[k] + timer.toString().length() + list.length;
                            int helper = mixer.toString().length();
                            int j = k - len;
                            while (j >= 1928846235 && current < list[j]) {
                                list[j + len] = list[1967216426 + j];
                                j -= len;
                            }
                            list[j + len] = current + 492249243;
                            k++;
                        }
                    }
                    return list;
                }

                private int seedX = 215914673;
                private int seedY = 202410509;
                private Scratch scratch;
                private SizeHelper sizeHelper;

                /**
                 * Returns the short origin widened to int.
                 */
                @Override
                public int getOriginY()
                {
                    return originY;
                }

                @Override
                public int getOriginX()
                {
                    return originX;
                }
    public int currentIndex = -1;

    // Frame aplicado ao componente Animation.
    private AnimationFrame frame;

    /**
     * Lookup table for the frame index read from the stream. The constructor stores the reference
     * as given, so the array is shared with whoever built it.
     */
    private AnimationFrame[] frames;

    /**
     * Scene position of the frame, read as shorts. getOriginX and getOriginY widen these to int.
     */
    private short originX, originY;
    /**
     * Bit flags read from the stream. render passes Flags.isSet(flags, 4) to the frame as its flip
     * argument.
     */
    private short flags;
    /**
     * Percent factors, applied with integer arithmetic as value * percent / 100. In render they
     * scale the view offset that is subtracted from the origin, and in hitTest they scale the
     * query point. With percentX 100 the drawn position follows the view one to one; with 0 it
     * ignores the view.
     */
    private short percentX, percentY;
    /**
     * Draw scales, stored in the stream as hundredths, so 150 becomes 1.5f. FramePart multiplies
     * them with its own scale.
     */
    private float scaleX, scaleY;
    /**
     * Read from the stream and only exposed through getWeight in this class.
     */
    private short weight;

    /**
     * frameState starts as {0, 0}, meaning the first part with no cycles counted. frame stays null
     * until read runs.
     */
    public Animation(AnimationFrame[] frames) {
        frameState = new short[2];
        this.frames = frames;
    }

    @Override
    public void dispose() {

        frameState = null;

        frame = null;

        frames = null;
    }

    public short getWeight() {
        return weight;
    }

    /**
     * Nine shorts are read in a fixed order, and the frame index is resolved only at the end. A
     * negative or too large index therefore throws ArrayIndexOutOfBoundsException after the other
     * fields have already been overwritten.
     */
    @Override
    public void read(DataInputStream dis) throws Exception {
        // Índice do frame em "frames".
        short frameId = dis.readShort();
        originX = dis.readShort();
        originY = dis.readShort();
        weight = dis.readShort();

        percentX = dis.readShort();
        percentY = dis.readShort();

        scaleX = dis.readShort() / 100.0f;
        scaleY = dis.readShort() / 100.0f;

        flags = dis.readShort();

        frame = frames[frameId];
    }

    @Override
    public String toString() {
        // Com os valores iniciais dos seeds, nenhuma destas condições é verdadeira.
        if (seedX < -1362067471 && seedY < -1381430959) {
            int[] list = new int[]{1642279606, 332000173, 108066677, 1527828334};
            bucketSort(list);
        }
        if (seedZ < -328069111 && tableA == null) {
            int[] list = new int[]{282572794};
            int[] scr = scrambleA(list);
            tableA = scr;
            seedZ += scr.length + sizer.toString().length();
        }
        if (seedW < -688023760 && tableB == null) {
            String tiny = "Ml93dGQ4iwbi1B9oAo";
            int[] seq = mixKeysB(tiny, new int[]{427019305});
            tableB = seq;
            seedW = seq.length + timer.toString().length();
        }
        return super.toString();
    }

    /**
     * Only the incoming point is scaled by the percent factors, using integer division. With xval
     * 200 and percentX 50, the test uses 100. The frame offset is added to the origin.
     */
    public boolean hitTest(int xval, int yval, int w, int h) {
        // The box is neither moved by the view nor scaled by scaleX and scaleY. Only the query
        // point is adjusted.
        final short width = frame.getWidth();
        final short height = frame.getHeight();

        final int x = frame.getOffsetX();
        final int y = frame.getOffsetY();

        return Collision.intersects(originX + x, originY + y, width, height, xval * percentX / 100, yval * percentY / 100, w, h);
    }

    public void render(DrawContext canvas, int viewX, int viewY){
        // elapsed grows on every call, so interval holds the new total rather than one step. With
        // a frame interval of 0.5f, the third call passes 1.5f.
        float interval = elapsed += frame.getInterval();

        // Avança o estado do frame e desenha a partir da origem ajustada pela vista.
        frame.advance(frameState, interval);

        // advance runs before draw, so the part drawn is the one reached after this call's step.
        // Position example: originX 400, viewX 200 and percentX 50 give 400 - 200 * 50 / 100 =
        // 300.
        frame.draw(
                canvas,
                originX - viewX * percentX / 100,
                originY - viewY * percentY / 100,
                frameState,
                Flags.isSet(flags, 4),
                scaleX,
                scaleY
        );
    }
}
