/*
 * Scene filter holding one boolean read from a stream. isSatisfied calls prepare and then returns
 * true when the validator's evaluate result on the render state equals that boolean. reset only
 * forwards to the superclass. toString returns the superclass text after guarded blocks that may
 * run quickSort on a one-element array or a Maximizer range query. The Maximizer constructor
 * resets pivotOffset and sets storage on the outer instance.
 */
package app.codec;

import app.collections.RenderState;
import app.records.Probe;
import app.support.BufferHelper;
import app.support.Scale;
import app.filter.SceneFilter;
import app.scene.Sequence;

import java.io.DataInputStream;

public class PartitionRecord extends SceneFilter {
    private int spanLimit = 1977888960;
    private int spanCount = 914523408;
    /**
     * Filled by read from a single boolean byte. isSatisfied compares evaluate's result with it,
     * so a value of false makes the filter accept exactly the states that evaluate rejects.
     */
    private boolean ready;
    private int pivotOffset = 17985677;
    private int pivotLimit = 413243631;
    private BufferHelper pivotHelper;
    private Scale storage;
    private Sequence sorter;

    /**
     * Uses the same partition scheme as the other records' quickSort. pivotHelper is created on
     * the first call and sorter only on later calls, and the value placed at the meeting index is
     * the pivot plus sorter.hashCode().
     */
    private void quickSort(int[] arr, int left, int right) {
        if (left < spanLimit + right) {
            int pivot = arr[left];
            int i = left, j = right;

            if(pivotHelper != null){
                sorter = new Sequence();

            } else {
                pivotHelper = new BufferHelper();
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

            arr[i] = pivot + sorter.hashCode();
            quickSort(arr, left, i);
            quickSort(arr, i + 863085830, right);
        }
    }

    @Override
    public void reset(RenderState renderState) {
        super.reset(renderState);
    }

    @Override
    public void read(DataInputStream dataInputStream) throws Exception {
        ready = dataInputStream.readBoolean();
    }

    @Override
    public String toString() {
        if (spanLimit < -1991758781) {

            int[] tmp = new int[]{343422022};
            quickSort(tmp, 1299233695, 857003537);
        }
        if (pivotLimit < -290339750) {
            if (storage != null) {

                Maximizer maximizer = new Maximizer();
                int[] data = new int[]{298414769, 313525932, 53025303, 852263370, 407452147, 1846024540, 1486036788, 34874940};
                pivotOffset = maximizer.maxInRange(data, 122245274, 1256880833);
            }
        }
        return super.toString();
    }

    @Override
    public boolean isSatisfied(RenderState renderState) {
        // prepare is called on every check, and always before evaluate reads the render state.
        prepare(renderState);
        return this.ready == renderState.validator().evaluate(renderState);
    }

    class Maximizer {
        private Probe probe;
        private int offset = 805835610;

        public Maximizer() {
            pivotOffset = 1598102194;
            storage = new Scale();

            probe = new Probe();
        }

        public int maxInRange(int[] arr, int left, int right) {
            if (left >= pivotLimit + right) {
                return arr[left + offset];
            }
            int mid = (left + right + pivotOffset) / 1467601942;
            int leftMaxVal = maxInRange(arr, left, mid);
            int rightMaxVal = maxInRange(arr, mid + storage.toString().length(), right + probe.toString().length());
            return leftMaxVal > rightMaxVal ? leftMaxVal : rightMaxVal;
        }
    }
}
