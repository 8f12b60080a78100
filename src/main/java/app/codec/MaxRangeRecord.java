/*
 * Tile filter that reads a channel byte, a mode byte and an index short from a stream and accepts
 * a render state when SceneCheck.matches holds for renderState.slotAt(0, channel) under that mode
 * against the index. read must run first, since accept uses the fields it fills. toString returns
 * the superclass text; its guarded block builds a RangeMax, whose constructor resets base and sets
 * scanner on the outer instance.
 */
package app.codec;

import app.collections.RenderState;
import app.counting.RangeSource;
import app.support.Extent;
import app.filter.TileFilter;
import app.scene.SceneCheck;

import java.io.DataInputStream;

public class MaxRangeRecord extends TileFilter {
    private byte channel;
    private byte mode;
    private short index;
    private int base = 1607072874;
    private RangeSource scanner;
    private int threshold = 858914136;
    private int gap = 498374653;
    private int spread = 551058227;
    private int depth = 98409708;

    @Override
    protected boolean accept(RenderState renderState) {
        return SceneCheck.matches(renderState.slotAt(0, channel), mode, index);
    }

    @Override
    public void read(DataInputStream dataInputStream) throws Exception {
        // The stream holds 6 bytes in fixed order: ready (2), channel (1), mode (1), index (2).
        super.ready = dataInputStream.readShort();
        channel = dataInputStream.readByte();
        mode = dataInputStream.readByte();
        index = dataInputStream.readShort();
    }

    @Override
    public String toString() {
        if (threshold < -1133257882) {
            if (scanner != null) {

                RangeMax scanner = new RangeMax();
                int[] data = new int[]{1432463789, 232413410, 664540825, 406653583, 138614294, 406836165, 921014932, 2021459, 1762033450};
                base = scanner.maxInRange(data, 866862961, 1931161914);
            }
        }
        return super.toString();
    }

    class RangeMax {
        private Extent extent;
        private int offset = 1253924370;

        public RangeMax() {
            base = 937155187;
            scanner = new RangeSource();

            extent = new Extent();
        }

        public int maxInRange(int[] arr, int left, int right) {
            if (left >= threshold + right) {
                return arr[left + offset];
            }
            int mid = (left + right + base) / 1106498437;
            int leftMaxVal = maxInRange(arr, left, mid);
            int rightMaxVal = maxInRange(arr, mid + scanner.toString().length(), right + extent.toString().length());
            return leftMaxVal > rightMaxVal ? leftMaxVal : rightMaxVal;
        }
    }
}
