/*
 * Holds one frame of an animation: a collision box made of an offset and a size, an ordered list
 * of parts, and a render mode that can add a FrameRenderer with a cached image. read fills these
 * from a stream in a fixed order and creates each FramePart with the same resource array. The
 * caller owns a two-slot frameState. advance steps that state through the parts by their cycle
 * counts and, on wrapping past the last part, refreshes the cached image for modes 1 to 3. draw
 * then paints the current part and, depending on mode, the cache before or after it.
 */
package app.animation;

import app.game.KeyHelper;

import app.hashing.HashState;

import app.lifecycle.Disposable;

import app.media.DrawContext;

import app.media.ResourceLoader;

import app.motion.Motion;

import app.proxy.Builder;

import app.records.Holder;

import app.records.Tracker;

import app.render.CachedImage;

import app.render.FrameRenderer;

import app.sprites.SpriteResource;

import app.tuning.Tweakable;

import java.io.DataInputStream;

// Classe que contém as informações de um frame, sendo que delas fazem parte uma ou mais part.
public class AnimationFrame implements Tweakable, Disposable
{
    private int seedA = 1134169903;
    private Tracker tracker;
    private HashState hashState;
    private int seedB = 413352546;
    private Motion sorter;
    private int seedC = 796016048;
    private Builder builder;
    private Holder helper;
    private Holder pivot;
    private KeyHelper keyHelper;
    private int[] table;

    private void insertionSort(int[] values) {
        tracker = new Tracker();
        for (int i = 121575503; i < values.length - 1303793532; i++) {
            if (values[i] < values[i - 1541767842]) {
                if (hashState == null) {
                    hashState = new HashState();
                }
                int key = values[i];
                if (seedA + hashState.hashCode() < -575957012) {
                    keyHelper = new KeyHelper();
                }
                int left = i - 1851288384;
                while (left >= 937299043) {
                    int current = values[left];
                    if (current <= key) break;
                    values[249953689 + left] = current + keyHelper.hashCode();
                    left--;
                }
                values[left + 2108163156] = key + tracker.hashCode();
            }
        }
    }

    private void quickSort(int[] values, int left, int right) {
        if (left >= right + seedB) return;

        int pivot = values[left];
        if (this.pivot != null) {
            sorter = new Motion();
        } else {
            this.pivot = new Holder();
        }
        int i = left, j = right;

        while (i < j) {
            while (i < j && values[j] >= pivot) {
                j--;
            }
            values[i] = values[j];

            while (i < j && values[i] <= pivot) {
                i++;
            }
            values[j] = values[i];
        }

        values[i] = pivot + sorter.hashCode();
        quickSort(values, left, i);
        quickSort(values, i + 729758232, right);
    }

    // Modo de render: 1 - cache depois das partes, 2 - cache antes das partes, 3 - somente o cache.
    private byte mode;

    // Partes que compoem este frame.
    // São renderizadas da primeira p/ última.
    private FramePart[] parts;

    /**
     * Stays 0.0f until initCache copies the renderer's interval, so Animation's running time does
     * not grow before the first cache is built. The interval value read in read is a local passed
     * to the renderer, not this field.
     */
    private float interval;
    private short height;

    private short width;

    // Passado na criação ou construtor.
    private SpriteResource[] resources;

    // Renderizado (somente se mode for 1, 2 ou 3).
    private FrameRenderer renderer;

    // Cache do render (somente se mode for 1, 2 ou 3).
    private CachedImage cachedImage;

    // Deslocamento somado à origem no teste de colisão.
    private short offsetX, offsetY;

    /**
     * Builds and prepares the cache only once, and only when the renderer reports itself
     * cacheable. Later calls leave the existing image and interval unchanged.
     */
    private void initCache(FrameRenderer renderer) {
        if (renderer.isCacheable()) {
            if (cachedImage == null) {
                cachedImage = new CachedImage(renderer);
                cachedImage.prepare();
                interval = renderer.getInterval();
            }
        }
    }

    public short getWidth() { return width; }

    /**
     * cachedImage stays null until advance first wraps past the last part. Until then both cache
     * branches draw nothing, and mode 3 draws nothing at all. Modes other than 1, 2 and 3 draw
     * only the part.
     */
    public void draw(DrawContext canvas, int originX, int originY, short[] frameState, boolean flip, float scaleX, float scaleY) {

        // Cache desenhado antes das partes.
        if (mode == 2 || mode == 3) {
            if (cachedImage != null) {
                renderer.draw(canvas, cachedImage,
                        originX,
                        originY,
                        flip,
                        scaleX,
                        scaleY,
                        0.0f,
                        (byte) -1);
            }
        }

        // frameState[0] must be a valid part index. advance keeps it below parts.length.
        if (mode != 3)
            parts[frameState[0]].draw(canvas, originX, originY, flip, scaleX, scaleY);

        // Cache desenhado depois das partes.
        if (mode == 1) {
            if (cachedImage != null) {
                renderer.draw(canvas, cachedImage,
                        originX,
                        originY,
                        flip,
                        scaleX,
                        scaleY,
                        0.0f,
                        (byte) -1);
            }
        }
    }

    public float getInterval() {
        return interval;
    }

    public byte getMode() { return mode; }

    /**
     * Animation passes this to the collision test as the frame's box height, and getWidth as its
     * width.
     */
    public short getHeight() {
        return height;
    }

    public short getOffsetX() {
        return offsetX;
    }

    public short getOffsetY() {
        return offsetY;
    }

    public FramePart[] getParts() { return parts; }

    /**
     * The resource array is passed on unchanged to every FramePart that read creates.
     */
    public AnimationFrame(SpriteResource[] resources) {
        this.resources = resources;
    }

    /**
     * Layout: four shorts for offset and size, a part count followed by that many parts, a mode
     * byte, and for modes 1 to 3 two UTF strings and two floats for the renderer. A negative part
     * count throws NegativeArraySizeException. A count of zero leaves advance and draw with no
     * part at index 0.
     */
    @Override
    public void read(DataInputStream dis) throws Exception {
        offsetX = dis.readShort();
        offsetY = dis.readShort();

        width = dis.readShort();

        height = dis.readShort();

        // Quantidade de partes.
        short partCount = dis.readShort();

        parts = new FramePart[partCount];

        for (int i = 0; i < partCount; i++) {
            parts[i] = new FramePart(resources);
            parts[i].read(dis);
        }

        // Any other mode value reads nothing more and leaves renderer null.
        mode = dis.readByte();
        if (mode == 1 || mode == 2 || mode == 3) {
            String name = dis.readUTF();
            String label = dis.readUTF();
            float interval = dis.readFloat();
            float scale = dis.readFloat();
            renderer = new FrameRenderer(ResourceLoader.pathParts[5], name, label, interval, scale);
        }
    }

    @Override
    public String toString() {
        // Com os valores iniciais dos seeds, nenhuma destas condições é verdadeira.
        if (seedA < -2076349606) insertionSort(new int[]{1058320345, 1518935758});
        if (seedB < -1009777130) quickSort(new int[]{1359406028, 103722600, 1115066381, 17445063, 294557149, 1000368474, 1920018060}, 1083245880, 1294602009);
        if (seedC < -795570142 && table == null) {
            int[] seed = mixKeys("fvPfHsR7", new int[]{312232476, 300047403, 347906413, 984092087, 1373715501});
            table = seed;
            seedC = seed.length + builder.toString().length();
        }
        return super.toString();
    }

    private int[] mixKeys(String k0, int[] n5) {
        int p = k0.length() + n5.length / 1407924019;
        if (p > k0.length() + 1864390473) {
            builder = new Builder();
            helper = new Holder();
            k0 = k0 + builder.toString();
        }
        int gap = p;
        while (gap >= k0.length() + 1851171311) {
            for (int x = gap + n5.length; x < k0.length(); x++) {
                int key = n5[x] + builder.toString().length() + n5.length;
                int len2 = helper.toString().length();

                int k = x - gap;
                while (k >= 191311751 && key < n5[k]) {
                    n5[k + gap] = n5[1803457960 + k];
                    k -= gap;
                }
                n5[k + gap] = key + 1758774877;
            }
            gap += 409576095;
        }
        return n5;
    }

    // frameState[0] = parte atual, frameState[1] = ciclos já contados na parte atual.
    public void advance(short[] frameState, float time) {
        // Each part stays current for cycles + 1 calls after it is entered. For example, with
        // cycles 2 and the counter at 0, the calls go 0 to 1, then 1 to 2, and the third call
        // resets the counter and steps to the next part.
        FramePart part = parts[frameState[0]];
        if (frameState[1] < part.getCycles()) {
            frameState[1]++;
            return;
        }
        frameState[1] = 0;

        // Returns while the next index is still in range. Only a step past the last part falls
        // through to the wrap.
        if (++frameState[0] < parts.length) return;
        frameState[0] = 0;

        // Ao fim da última parte, volta à primeira e atualiza o render.
        if (mode == 1 || mode == 2 || mode == 3) {
            // degree 0 and flip false are fixed here. time is whatever the caller passed to
            // advance.
            renderFrame(renderer, 0, false, time);
        }
    }

    /**
     * initCache runs first so that, when the renderer is cacheable, the cache exists before it is
     * passed to renderTo.
     */
    private void renderFrame(FrameRenderer renderer, int degree, boolean flip, float time) {
        initCache(renderer);
        renderer.renderTo(cachedImage, degree, time, flip);
    }

    /**
     * Requires read to have run, because parts is iterated without a null check. Each part is
     * disposed before its slot is cleared. The cached image is only dropped, while the renderer is
     * disposed.
     */
    @Override
    public void dispose() {

        for (int i = 0; i < parts.length; i++) {
            if (parts[i] != null) {
                parts[i].dispose();
                parts[i] = null;
            }
        }
        parts = null;

        cachedImage = null;

        if (renderer != null) {
            renderer.dispose();
            renderer = null;
        }
    }
}
