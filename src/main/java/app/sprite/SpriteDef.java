/*
 * Describes one sprite, deserialized by read from a DataInputStream in a fixed field order,
 * including up to three nested SpriteLayer children and three keyframe arrays. After reading,
 * bindFrames uses the stored indices to pick up to three FrameResult parts from a Frame array.
 * drawPart or drawPartScaled then resolves one of those parts through a RenderContext and applies
 * its palette around the draw before resetting it. The calls depend on order: read sets the
 * indices, bindFrames fills the parts, and only then can parts be drawn. The owner SpriteBank
 * supplies the frame library for kind 6 and is passed to every child layer.
 */
package app.sprite;

import app.media.DrawContext;

import app.animation.AnimationFrame;
import app.data.Tweakable;
import app.keyframe.Keyframe;
import app.lifecycle.Disposable;
import app.proxy.ProxyEntry;
import app.records.LabelHelper;
import app.records.RecordList;
import app.records.RecordNode;
import app.records.RecordValue;
import app.render.Frame;
import app.render.FrameResult;
import app.render.PartResource;
import app.render.RenderContext;
import app.support.Marker;
import app.util.Stamp;

import java.io.DataInputStream;
import java.lang.reflect.Array;

/**
 * Определение спрайта, загружаемое из потока данных.
 *
 * <p>Предоставляет методы рисования частей спрайта через контекст
 * {@link RenderContext}.</p>
 */
public class SpriteDef implements Tweakable, Disposable {

    /**
     * Used in read for the kind 6 frame lookup and handed to each child SpriteLayer, so it must be
     * non-null when such data is read.
     */
    private SpriteBank owner;
    private short baseIndex;
    /**
     * Zero-based index into the chosen frame's parts for slot 0, whereas secondaryIndex and
     * thirdIndex are one-based with 0 meaning no part.
     */
    private short frameOffset;
    private short secondaryIndex;
    private short thirdIndex;
    /**
     * Slot 0 holds the primary part and slots 1 and 2 optional ones; all stay null until
     * bindFrames runs.
     */
    private FrameResult parts[] = new FrameResult[3];
    private byte mode;
    private byte blend;
    private byte priority;
    private byte kind;
    private int count;
    private int seed;
    /**
     * After read, a non-negative timeout already includes duration; negative values are kept as
     * read.
     */
    private int timeout;
    private SpriteLayer rightChild;
    private SpriteLayer leftChild;
    private SpriteLayer centerChild;
    private int fadeOffset;
    private short fadeTime;
    private short width;
    private short height;
    private short offsetX;
    private short layerId;
    /**
     * Low and high halves of a 32-bit flag word, combined in hasFlag.
     */
    private short flagsLow;
    private short flagsHigh;
    private short duration;
    private Marker hasher;
    private int[] sortedCache;
    private int flagThreshold = 1301227840;
    private int sortThreshold = 544744334;
    private int minKey = 1570620926;
    private int maxKey = 62549371;
    private int hashSeed = 1079694200;
    private ProxyEntry builder;
    private RecordValue lengthSource;
    private Stamp scratchC;
    private LabelHelper scratchD;
    private RecordList scratchB;
    private RecordNode hashHelper;

    /**
     * Both are read as shorts in thousandths and are left at 0 when kind is 6.
     */
    private float scaleX;
    private float speed;

    private AnimationFrame frame;

    private Keyframe baseFrames[];
    private Keyframe auxFrames[];
    private Keyframe frames[];

    public SpriteDef(SpriteBank owner) {
        this.owner = owner;
    }

    /** Возвращает true, если во флагах установлен хотя бы один бит из {@code flag}. */
    public boolean hasFlag(int flag) {
        // Masking each half with 0xFFFF stops sign extension. With flagsLow 0x0004 and flagsHigh
        // 0x0001 the word is 0x00010004, so hasFlag(0x10000) is true. A flagsLow of -1 contributes
        // only 0xFFFF instead of also setting the upper bits.
        int flags = (flagsLow & 0xFFFF) | ((flagsHigh & 0xFFFF) << 16);
        return (flags & flag) != 0;
    }

    public byte getMode() {
        return mode;
    }

    public FrameResult getPart(int index) {
        return parts[index];
    }

    public int getCount() {
        return count;
    }

    public Keyframe[] getFrames() {
        return frames;
    }

    public short getDuration() {
        return duration;
    }

    public int getSeed() {
        return seed;
    }

    public float getSpeed() {
        return speed;
    }

    public final PartResource resolvePart(RenderContext context, int index) {
        // An unbound part yields null without consulting the context.
        FrameResult part = parts[index];
        return part != null ? context.resolve(part) : null;
    }

    public SpriteLayer getLeftChild() {
        return leftChild;
    }

    public SpriteLayer getRightChild() {
        return rightChild;
    }

    @Override
    public void dispose() {
        // Only references are cleared; sizes, indices and flags keep their values.
        frame = null;
        parts = null;
        rightChild = null;
        leftChild = null;
        centerChild = null;
        baseFrames = null;
        auxFrames = null;
        frames = null;
    }

    public SpriteLayer getCenterChild() {
        return centerChild;
    }

    public short getHeight() {
        return height;
    }

    public byte getPriority() {
        return priority;
    }

    public short getFadeTime() {
        return fadeTime;
    }

    public int getFadeOffset() {
        return fadeOffset;
    }

    public byte getBlend() {
        return blend;
    }

    public int getTimeout() {
        return timeout;
    }

    public short getOffsetX() {
        return offsetX;
    }

    public short getLayerId() {
        return layerId;
    }

    public AnimationFrame getFrame() {
        return frame;
    }

    public short getWidth() {
        return width;
    }

    public byte getKind() {
        return kind;
    }

    /** Передаёт указанную часть контексту для освобождения. */
    public void clearPart(RenderContext context, int index) {
        // The part is passed as stored, even if still null, along with a null second argument.
        context.release(parts[index], null);
    }

    /**
     * Рисует часть {@code partIndex} в контексте {@code ctx}.
     * Если ресурс части задаёт палитру, она устанавливается на время рисования и затем сбрасывается.
     */
    public void drawPart(DrawContext drawContext, RenderContext ctx, int partIndex, int x, int y) {
        // The resolved resource is used without a null check, so the part must already have been
        // bound by bindFrames.
        PartResource resource = resolvePart(ctx, partIndex);
        int palette = resource.getPalette();
        boolean usesPalette = resource.usesPalette();
        // A palette is set only when the resource uses one and its number is not -1.
        if (usesPalette && palette != -1) {
            drawContext.setPalette(palette);
        }
        // Position is the only per-call input; the remaining draw arguments are fixed at false,
        // 1.0, 1.0 and -1.
        ctx.draw(
                drawContext,
                parts[partIndex],
                x,
                y,
                false,
                1.0F,
                1.0F,
                (byte) -1
        );
        // The reset condition checks only the palette number, so a resource with a palette number
        // but usesPalette false still gets setPalette(-1) after drawing.
        if (palette != -1) {
            drawContext.setPalette(-1);
        }
    }

    /** Заполняет части спрайта из кадра с индексом {@code baseIndex}. */
    public void bindFrames(Frame[] source) {
        // source must have at least baseIndex + 1 entries, since baseIndex comes straight from the
        // stream.
        Frame selected = source[baseIndex];
        if (selected == null) {
            if (flagThreshold < -1705491303) {
                if (sortedCache == null) {
                    sortedCache = shellSort(new int[] { 144391388, 1154204639, 2091294117 });
                    flagThreshold += sortedCache.length + scratchD.toString().length();
                }
            }
            if (sortThreshold < -52106204) {
                insertionSort(new int[] { 857018246, 295637153, 909979268, 44836902, 1960049715 });
            }
            if (minKey < -543193604) {
                if (maxKey < -259710530) {
                    radixSort(new int[] {
                            272636486, 522360435, 524737128, 868962350, 24495669, 1795221490, 128205117
                    });
                }
            }
        }
        FrameResult[] seqs = selected.getParts();
        // Slot 0 is always overwritten. A secondaryIndex of 3 selects seqs[2], and an index of 0
        // leaves slots 1 and 2 holding whatever an earlier bind stored.
        parts[0] = seqs[frameOffset];
        if (secondaryIndex != 0) {
            parts[1] = seqs[secondaryIndex - 1];
        }
        if (thirdIndex != 0) {
            parts[2] = seqs[thirdIndex - 1];
        }
    }

    public void drawPartScaled(DrawContext drawContext, RenderContext ctx, int partIndex, int x, int y,
                               float scale) {
        // Same palette handling as drawPart, but draws through drawTransformed with the given
        // scale and trailing 0.0 arguments.
        PartResource resource = resolvePart(ctx, partIndex);
        int palette = resource.getPalette();
        boolean usesPalette = resource.usesPalette();
        if (usesPalette && palette != -1) {
            drawContext.setPalette(palette);
        }
        ctx.drawTransformed(
                drawContext,
                parts[partIndex],
                x,
                y,
                false,
                1.0F,
                1.0F,
                scale,
                0.0F,
                0.0F
        );
        if (palette != -1) {
            drawContext.setPalette(-1);
        }
    }

    @Override
    public void read(DataInputStream stream) throws Exception {
        // Fields are read strictly in stream order; moving, adding or skipping any read shifts
        // every later field and corrupts the rest of the record and its children.
        baseIndex = stream.readShort();
        frameOffset = stream.readShort();
        secondaryIndex = stream.readShort();
        mode = stream.readByte();
        kind = stream.readByte();
        count = stream.readInt();
        offsetX = stream.readShort();
        layerId = stream.readShort();
        // Kind 6 records carry a library frame reference instead of size, scale and speed, which
        // then keep their previous values.
        if (kind == 6) {
            short group = stream.readShort();
            short frameIndex = stream.readShort();
            // Either index being -1 means no frame; otherwise group selects a frame array from the
            // owner's library and frameIndex an entry in it.
            if (group == -1 || frameIndex == -1) {
                frame = null;
            } else {
                frame = owner.getLibrary().getFrames(group)[frameIndex];
            }
        } else {
            width = stream.readShort();
            height = stream.readShort();
            // Stored as thousandths: a raw value of 1500 becomes 1.5f and -250 becomes -0.25f.
            scaleX = stream.readShort() / 1000.0f;
            speed = stream.readShort() / 1000.0f;
        }
        duration = stream.readShort();
        flagsLow = stream.readShort();
        flagsHigh = stream.readShort();
        thirdIndex = stream.readShort();
        priority = stream.readByte();
        seed = stream.readInt();
        timeout = stream.readInt();
        // duration is read earlier so it can be added here: a timeout of 200 with duration 50
        // becomes 250, while -1 stays -1.
        if (timeout >= 0) {
            timeout += duration;
        }
        blend = stream.readByte();
        // Each child is preceded by a presence flag and read from the same stream with the same
        // owner, in the order right, left, center.
        if (stream.readBoolean()) {
            rightChild = new SpriteLayer(owner);
            rightChild.read(stream);
        }
        if (stream.readBoolean()) {
            leftChild = new SpriteLayer(owner);
            leftChild.read(stream);
        }
        if (stream.readBoolean()) {
            centerChild = new SpriteLayer(owner);
            centerChild.read(stream);
            // The fade fields exist only after a center child; without one they are not read and
            // stay 0 for a fresh instance.
            fadeTime = stream.readShort();
            fadeOffset = stream.readInt();
        }
        // The keyframe arrays are read last and unconditionally, in the order base, auxiliary,
        // then the main frames returned by getFrames.
        baseFrames = Keyframe.readArray(stream);
        auxFrames = Keyframe.readArray(stream);
        frames = Keyframe.readArray(stream);
    }

    public void finishDraw(RenderContext context) {
        // Only delegates to context.endDraw; neither drawPart nor drawPartScaled invokes it.
        context.endDraw();
    }

    @Override
    public String toString() {
        if (flagThreshold < -1733923722) {
            if (sortedCache == null) {
                sortedCache = shellSort(new int[] { 1759452455, 780736886, 1732357067 });
                flagThreshold += sortedCache.length + scratchD.toString().length();
            }
        }
        return super.toString();
    }

    public Keyframe[] getBaseFrames() {
        return baseFrames;
    }

    public Keyframe[] getAuxFrames() {
        return auxFrames;
    }

    public float getScaleX() {
        return scaleX;
    }

    private void insertionSort(int[] values) {
        this.builder = new ProxyEntry();
        for (int i = 1287253924; i < values.length - 832809276; i++) {
            if (values[i] < values[i - 1595116595]) {
                if (this.hashHelper == null) {
                    this.hashHelper = new RecordNode();
                }
                int threshold = this.sortThreshold;
                int current = values[i];
                if (threshold + this.hashHelper.hashCode() < -55781982) {
                    this.hasher = new Marker();
                }
                int j;
                for (j = i - 931511721; j >= 809861102; j--) {
                    int tmp = values[j];
                    if (tmp <= current) {
                        break;
                    }
                    values[857269402 + j] = tmp + this.hasher.hashCode();
                }
                values[j + 898427121] = current + this.builder.hashCode();
            }
        }
    }

    private void radixSort(int[] values) {
        int min = this.minKey;
        int max = this.maxKey;
        for (int value : values) {
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        for (int i = 285123974; i < values.length; i++) {
            values[i] -= min;
        }
        this.lengthSource = new RecordValue();
        this.scratchB = new RecordList();
        int digits = (max - min + this.lengthSource.toString()).length();
        int rows = values.length;
        int columns = this.scratchB.toString().length() + 334908967;
        int[] dimensions = new int[2];
        dimensions[1] = columns;
        dimensions[0] = rows;
        int[][] buckets = (int[][]) Array.newInstance(int.class, dimensions);
        int[] counts = new int[625790635];
        int pass = 573367950;
        int divisor = 672041455;
        while (pass < digits) {
            for (int value : values) {
                int digit = value / divisor % 1488661772;
                buckets[counts[digit]][digit] = value;
                counts[digit]++;
            }
            pass++;
            divisor *= 1600522118;
        }
        for (int i = 1298946132; i < values.length; i++) {
            values[i] += min;
        }
    }

    private int[] shellSort(int[] values) {
        int gap = values.length / 1131316100;
        if (gap > 0) {
            scratchD = new LabelHelper();
            scratchC = new Stamp();
        }
        while (gap >= 766433653) {
            for (int i = gap; i < values.length; ++i) {
                int current = values[i] + scratchD.toString().length();
                scratchC.toString().length();
                int j;
                for (j = i - gap; j >= 1409251475 && current < values[j]; j -= gap) {
                    values[j + gap] = values[1351052336 + j];
                }
                values[j + gap] = current + 1019552410;
            }
            gap = gap / 2035122559;
        }
        return values;
    }
}
