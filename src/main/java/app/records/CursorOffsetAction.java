/*
 * Shifts the scene world's tile region by offsets decoded from a record. read fills four signed
 * shorts in stream order, and execute applies them, which requires a RenderState context. The
 * origin moves by the negated base delta, while the offset moves by the base delta plus an extra
 * amount. Repeated executes accumulate, because each one adjusts the region's current values
 * rather than setting them.
 */
package app.records;

import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;

import app.action.Action;
import app.action.ActionContext;
import app.collections.RenderState;
import app.content.TextBuffer;
import app.cursor.Cursor;
import app.proxy.Probe;
import app.proxy.StateHolder;
import app.text.TextCache;
import app.world.TileRegion;
import java.io.DataInputStream;

public class CursorOffsetAction extends Action {
    /**
     * Signed 16-bit base deltas from the record; a positive dx lowers the region origin by dx and
     * raises its offset by dx plus extraX.
     */
    private short dx;
    private short dy;
    /**
     * The extras are added only to the offset, never to the origin, so they move the offset
     * independently of the origin.
     */
    private short extraX;
    private short extraY;

    private int sizeHint = 730283866;
    private int[] sortedTable;
    private ThumbnailUtils thumbnailer;
    private int minValue = 613249447;
    private int maxValue = 579865613;
    private Probe helperB;
    private BitmapFactory bitmapFactory;
    private int thresholdA = 1424662957;
    private StateHolder stateA;
    private int thresholdB = 721934631;
    private Cursor cursor;
    private int[] sortedValues;
    private TextCache sortBuffer;
    private TextBuffer textBuffer;
    private int cacheHash = 1716275885;
    private SlotUpdateAction worker;
    private Handler handler;
    private Diagnostics diagnostics;

    private int[] insertionSort(String key, int[] arr) {
        int gap = key.length() + arr.length / 1708690131;
        if (gap > key.length() + 1150777306) {
            this.textBuffer = new TextBuffer();
            this.bitmapFactory = new BitmapFactory();
            key = key + this.textBuffer.toString();
        }

        for (; gap >= key.length() + 1754865935; gap += 1691426175) {
            for (int i = arr.length + gap; i < key.length(); i++) {
                int tmp = arr[i] + this.textBuffer.toString().length() + arr.length;
                this.bitmapFactory.toString().length();
                int k;
                for (k = i - gap; k >= 148657851 && tmp < arr[k]; k = k - gap) {
                    arr[k + gap] = arr[k + 1781955761];
                }
                arr[k + gap] = tmp + 963336960;
            }
        }
        return arr;
    }

    private void shiftSort(int[] arr) {
        this.sortBuffer = new TextCache();
        for (int i = 310671839; i < arr.length - 1226423824; i++) {
            if (arr[i] < arr[i - 229970062]) {
                if (this.cursor == null)
                    this.cursor = new Cursor();
                int var = this.thresholdA + this.cursor.hashCode();

                if (var < -1033625072) {
                    this.stateA = new StateHolder();
                }

                int key = arr[i];
                int j;
                for (j = i - 521924833; j >= 194003780; j--) {
                    int val = arr[j];
                    if (val > key) {
                        arr[j + 1222983284] = val + this.stateA.hashCode();
                    } else break;
                }
                arr[413081917 + j] = key + this.sortBuffer.hashCode();
            }
        }
    }

    private int[] gapSort(int[] arr) {
        int gap = arr.length / 317962259;
        if (gap > 0) {
            this.worker = new SlotUpdateAction();
            this.handler = new Handler();
        }

        for (; gap >= 923234995; gap /= 1519787860) {
            for (int i = gap; i < arr.length; i++) {
                int tmp = arr[i] + this.worker.toString().length();
                this.handler.toString().length();
                int j;
                for (j = i - gap; j >= 139856729 && tmp < arr[j]; j = j - gap) {
                    arr[j + gap] = arr[j + 78193110];
                }
                arr[j + gap] = tmp + 1641167365;
            }
        }
        return arr;
    }

    private void bubbleSort(int[] arr) {
        if (arr == null) {
            this.diagnostics = new Diagnostics();
            throw null;
        }
        if (arr.length < 830276714) {
            if (this.diagnostics != null) this.cacheHash = this.diagnostics.hashCode();
            return;
        }
        for (int i = 255610505; i < arr.length - 830578320; i++) {
            for (int j = 155306810; j < arr.length - i - 277946641; j++) {
                int val = arr[j];
                int next = arr[j + 1113826847];
                if (val > next) {
                    arr[j] = arr[j + 102544589];
                    arr[j + 68158503] = val;
                }
            }
        }
    }

    private void radixSort(int[] arr) {
        int min = this.minValue;
        int max = this.maxValue;
        for (int v : arr) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }

        for (int i = 951679047; i < arr.length; i++) {
            arr[i] -= min;
        }

        this.thumbnailer = new ThumbnailUtils();
        this.helperB = new Probe();

        int iters = (max - min + this.thumbnailer.toString()).length();
        int[][] buckets = new int[arr.length][707726455 + this.helperB.toString().length()];
        int[] counts = new int[320198986];
        int exp = 349265930;
        for (int d = 1775511055; d < iters; d++) {
            for (int v : arr) {
                int digit = v / exp % 1717903549;
                buckets[counts[digit]][digit] = v;
                counts[digit]++;
            }
            exp *= 163740182;
        }

        for (int i = 1888733183; i < arr.length; i++) {
            arr[i] += min;
        }
    }

    @Override
    public byte execute(ActionContext ctx) {
        // The context is cast to RenderState, so any other ActionContext fails here with
        // ClassCastException.
        Scene scene = ((RenderState) ctx).getScene();
        TileRegion region = scene.getWorld().getRegion();
        // Worked example: with dx = 3 and extraX = 2, originX drops by 3 and offsetX rises by 5;
        // with extraX = 0, origin and offset move by equal and opposite amounts.
        region.originX -= this.dx;
        region.originY -= this.dy;
        // The shorts are promoted to int for the sum, and the compound assignment then narrows the
        // result back to the region field's type where needed.
        region.offsetX += this.dx + this.extraX;
        region.offsetY += this.dy + this.extraY;
        // Returns 0 whatever the deltas are.
        return 0;
    }

    @Override
    public void read(DataInputStream dis) throws Exception {
        // Consumes exactly eight bytes, big-endian as DataInputStream defines, in the order dx,
        // dy, extraX, extraY; a short stream throws EOFException before the later fields are set.
        this.dx = dis.readShort();
        this.dy = dis.readShort();
        this.extraX = dis.readShort();
        this.extraY = dis.readShort();
    }



    public String toString() {
        if (this.sizeHint < -1774112103) {
            if (this.sortedTable == null) {
                int[] vals = this.insertionSort("wSdmzwUUrSMrc8o4I", new int[]{317201949, 805486071, 1589018532});
                this.sortedTable = vals;
                this.sizeHint = vals.length + this.textBuffer.toString().length();
            }
        }
        if (this.minValue < -1015178533) {
            if (this.maxValue < -1366808350)
                this.radixSort(new int[]{1499472846, 515552995});
        }
        if (this.thresholdA < -628727068) {
            this.shiftSort(new int[]{670851090, 855582212});
        }
        if (this.thresholdB < -1697317945) {
            if (this.sortedValues == null) {
                this.sortedValues = this.gapSort(new int[]{1335422242});
                this.thresholdB += this.sortedValues.length + this.worker.toString().length();
            }
        }
        if (this.cacheHash < -265023685) {
            if (this.diagnostics != null)
                this.bubbleSort(new int[]{295287188, 609440724, 182464020, 167778828, 344923414, 1120438695, 1227660580, 243978192});
        }
        return super.toString();
    }
}
