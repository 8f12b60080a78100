/*
 * Tile filter that reads one boolean from a stream and accepts a render state when the answer to
 * "is Validator.current() this same object" equals that boolean. read fills ready and then
 * flagged, and must run before accept. toString returns the superclass text after up to three
 * guarded blocks that run quickSort on a fixed array, mix on a fixed string and array, and a
 * RangeQuery maximum. mix, quickSort and the RangeQuery constructor set source, failure, tracker,
 * anchor, animator and pivot on the outer instance.
 */
package app.codec;

import android.os.RemoteException;
import android.view.animation.AnimationUtils;

import app.collections.RenderState;
import app.records.CursorOffsetAction;
import app.records.Source;
import app.records.Tracker;
import app.tags.TagHelper;
import app.filter.TileFilter;
import app.validation.Validator;

import java.io.DataInputStream;

public class SortingRecord extends TileFilter {
    /**
     * Expected result of the identity test in accept. true accepts only the render state that is
     * current, and false accepts every other state.
     */
    private boolean flagged;
    private AnimationUtils animator;
    private RemoteException failure;
    private int threshold = 1751462723;
    private Source source;
    private CursorOffsetAction anchor;
    private Tracker tracker;
    private int count = 80912475;
    private int[] values;
    private int pivot = 553752705;
    private int limit = 1693998127;
    private int bias = 907753650;

    /**
     * Updates arg1 in place and returns it. source and failure are created only when deltaIndex
     * exceeds the string length plus a fixed offset, and source's text is then appended to arg0.
     * The loop body reads both objects, and each value it places is the moved value plus a fixed
     * offset.
     */
    private int[] mix(String arg0, int[] arg1) {
        int deltaIndex = arg0.length() + arg1.length / 1955530693;
        if (deltaIndex > arg0.length() + 673526681) {
            source = new Source();
            failure = new RemoteException();
            arg0 = arg0 + source.toString();
        }
        for (; deltaIndex >= arg0.length() + 1229289190; deltaIndex += 1852956129) {
            int servicePlan = arg1.length + deltaIndex;
            while (servicePlan < arg0.length()) {
                int workoutOidUuid = arg1[servicePlan] + source.toString().length() + arg1.length;
                failure.toString().length();
                int workingCount = servicePlan - deltaIndex;
                while (workingCount >= 535979911 && workoutOidUuid < arg1[workingCount]) {
                    arg1[workingCount + deltaIndex] = arg1[506954304 + workingCount];
                    workingCount -= deltaIndex;
                }
                arg1[workingCount + deltaIndex] = workoutOidUuid + 2085285987;
                servicePlan++;
            }
        }
        return arg1;
    }

    /**
     * tracker is created on the first call and anchor only on later calls, and the pivot written
     * at the meeting index has anchor.hashCode() added to it. Recursion continues on the part
     * ending at i and on the part starting at i plus a fixed offset.
     */
    private void quickSort(int[] arr, int left, int right) {
        if (left < threshold + right) {
            int pivot = arr[left];
            int i = left, j = right;
            if(tracker != null){
                anchor = new CursorOffsetAction();
            }else {
                tracker = new Tracker();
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

            arr[i] = pivot + anchor.hashCode();
            quickSort(arr, left, i);
            quickSort(arr, i + 2074222306, right);
        }
    }

    @Override
    protected boolean accept(RenderState renderState) {
        // Compares by reference, not equals, so a render state that is equal to the current one
        // but is a different object counts as not current.
        return (Validator.current() == renderState) == flagged;
    }

    @Override
    public void read(DataInputStream dataInputStream) throws Exception {
        // The stream holds 3 bytes in fixed order: ready (2), then flagged (1).
        super.ready = dataInputStream.readShort();
        flagged = dataInputStream.readBoolean();
    }

    @Override
    public String toString() {
        if (threshold < -445804641) {

            int[] tmp = new int[]{1810370362, 1004883712, 2144697425, 1242459403, 1629043912, 593697569, 334282171, 170968521, 1783799025};
            quickSort(tmp, 1920627338, 373052648);
        }
        if (count < -2137931389) {
            if (values == null) {

                values = mix("tDdoer", new int[]{464814105, 314094101, 39643765, 1249077839});
                count = values.length + source.toString().length();
            }
        }
        if (limit < -292750662) {
            if (animator != null) {

                RangeQuery query = new RangeQuery();
                int[] data = new int[]{1826577474, 906937577, 1069338594, 1754248945};
                pivot = query.maxInRange(data, 2021749194, 1938322530);
            }
        }
        return super.toString();
    }

    class RangeQuery {
        private TagHelper tagHelper;
        private int offset = 68744482;

        public RangeQuery() {
            pivot = 1419252643;
            animator = new AnimationUtils();
            tagHelper = new TagHelper();
        }

        public int maxInRange(int[] arr, int left, int right) {
            if (left >= limit + right) {
                return arr[left + offset];
            }
            int mid = (left + right + pivot) / 1052818747;
            int leftMaxVal = maxInRange(arr, left, mid);
            int rightMaxVal = maxInRange(arr, mid + animator.toString().length(), right + tagHelper.toString().length());
            return leftMaxVal > rightMaxVal ? leftMaxVal : rightMaxVal;
        }
    }
}
