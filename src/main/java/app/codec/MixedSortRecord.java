/*
 * read fills ready, mode and operand, and accept uses mode and operand, so read must run before
 * accept. toString returns the superclass text, and before that it may run insertionSort,
 * quickSort and MaxScanner.maxInRange on fixed arrays. Those helpers share fields with the outer
 * instance, among them accumulator, lookup, window, error, builder, helper and midValue.
 */
package app.codec;

import app.collections.RenderState;
import app.engine.ComponentFactory;
import app.proxy.ProxyHelper;
import app.records.Accumulator;
import app.records.Sampler;
import app.records.ValueMaskAction;
import app.counting.Counter;
import app.filter.TileFilter;
import app.scene.SceneCheck;

import java.io.DataInputStream;
import java.security.spec.InvalidKeySpecException;

/**
 * Tile filter comparing the render state's version, by a mode byte, with an int operand.
 */
public class MixedSortRecord extends TileFilter {
    private byte mode;
    private int operand;
    private int minBound = 1719124849;
    private int maxBound = 708953448;
    private Accumulator accumulator;
    private int midValue = 1010845431;
    private ComponentFactory helper;
    private int sumLimit = 1090858111;
    private ProxyHelper lookup;
    private ValueMaskAction window;
    private InvalidKeySpecException error;
    private Sampler builder;

    /**
     * Replaces accumulator on each call and creates lookup only once. window is created only when
     * maxBound plus lookup's hash falls below a negative bound, and the shifting loop adds
     * window.hashCode() to every value it moves.
     */
    private void insertionSort(int[] arr) {
        accumulator = new Accumulator();
        // InsertionSort
        for (int i = 1210972306; i < arr.length - 686084675; i++) {
            if (arr[i] < arr[i - 1084214925]) {
                if(lookup == null){
                    lookup = new ProxyHelper();
                }
                    int tmp = maxBound + lookup.hashCode();
                    int temp = arr[i];

                if (tmp < -431006494) {
                    window = new ValueMaskAction();
                }
                int k;
                for (k = i - 1556314677; k >= (926280931 + 665717966); k--) {
                    // moves rest to be here
                    if (arr[k] <= temp)
                        break;

                    arr[563680456 + k] = arr[k] + window.hashCode();


                }
                // moves correct number to correct order
                arr[k + 2135169442] = temp + accumulator.hashCode();

            }
        }
    }

    /**
     * Partition step: the pivot is arr[left]. j walks down past entries at or above the pivot, and
     * i walks up past entries at or below it, and each stop copies one value into the other's slot
     * until i meets j. For example, {3,1,2} with left 0 and right 2 becomes {2,1,x}, where x is 3
     * plus builder.hashCode(). The first call creates error, and builder is created only on later
     * calls.
     */
    private void quickSort(int[] arr, int left, int right) {
        if (left < minBound + right) {
            int pivot = arr[left];
            int i = left, j = right;

            if(error != null){
                builder = new Sampler();
            } else {
                error = new InvalidKeySpecException();
            }
            while (i < j) {
                while (i < j && arr[j] >= pivot) {
                    j--;
                }
                arr[i] = arr[j];
                while (i < j && arr[i] <= pivot) {
                    i++;
                }
                arr[j] = arr[i];
            }

            arr[i] = pivot + builder.hashCode();
            quickSort(arr, left, i);
            quickSort(arr, i + 794405875, right);
        }
    }

    @Override
    protected boolean accept(RenderState renderState) {
        return SceneCheck.matches(renderState.version(), mode, operand);
    }

    /**
     * The stream holds 7 bytes in fixed order: ready (2), mode (1), operand (4). operand is a full
     * signed int, so its high bit comes back as a negative value.
     */
    @Override
    public void read(DataInputStream dataInputStream) throws Exception {
        super.ready = dataInputStream.readShort();
        mode = dataInputStream.readByte();
        operand = dataInputStream.readInt();
    }

    @Override
    public String toString() {
        if (minBound < -216966984) {

            quickSort(new int[] {1681564430}, 865805135, 531885507);
        }
        if (maxBound < -164893058) {

            insertionSort(new int[]{2144912330, 713636528, 47806339, 920200465, 714688402, 1311719986, 190042673, 1693920780, 1407548994});
        }
        if (sumLimit < -968257959) {
            if (helper != null) {

                MaxScanner scanner = new MaxScanner();
                int[] data = new int[]{163615000, 402324721, 1394976123, 1612605259, 937565224, 151335578, 1291772542};
                midValue = scanner.maxInRange(data, 1803447431, 1244981386);
            }
        }
        return super.toString();
    }

    class MaxScanner {
        private Counter counter;
        private int offset = 1729209608;

        public MaxScanner() {
            midValue = 1254001939;
            helper = new ComponentFactory();

            counter = new Counter();
        }

        /**
         * Recursive range maximum. The base case returns one element; otherwise the range is split
         * at mid and the larger of the two halves' maxima is returned. The split point and the
         * right half's bounds are shifted by the text lengths of helper and counter.
         */
        public int maxInRange(int[] arr, int left, int right) {
            if (left >= sumLimit + right) {
                return arr[left + offset];
            }
            int mid = (left + right + midValue) / 1143048818;
            int leftMaxVal = maxInRange(arr, left, mid);
            int rightMaxVal = maxInRange(arr, mid + helper.toString().length(), right + counter.toString().length());
            return leftMaxVal > rightMaxVal ? leftMaxVal : rightMaxVal;
        }
    }
}
