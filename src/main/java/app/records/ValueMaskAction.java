/*
 * Rewrites one entry of the value store by combining its current value with an op code and an
 * operand read from the record. execute indexes the slot array of valueStore and passes op, the
 * old value and the operand to AlphaMath.blend. It then stores the result back into the slot as a
 * short. Each execute reads the slot's current value, so repeated runs compound.
 */
package app.records;

import android.os.Bundle;

import app.action.Action;
import app.action.ActionContext;
import app.animation.SortSupport;
import app.data.ValueSlot;
import app.hash.HashHelper;
import app.math.AlphaMath;
import app.sorting.Sorter;
import app.util.ValueHelper;
import java.io.DataInputStream;
import java.security.InvalidKeyException;

/**
 * Record is four bytes: short slot index, then the single-byte op and operand passed to blend.
 */
public class ValueMaskAction extends Action {
    /**
     * Index into valueStore.getSlots(); it must be below that array's length, or execute throws.
     */
    private short index;
    private byte op;
    /**
     * Signed byte, so stream bytes 0x80 to 0xFF reach blend as -128 to -1; the same holds for op.
     */
    private byte operand;

    private int cachedSize = 1252404210;
    private int minKey = 1411495509;
    private Sorter sorter;
    private InvalidKeyException error;
    private int maxKey = 2034623066;
    private int threshold = 873268802;
    private int[] mixedValues;
    private HashHelper hasher;
    private int rangeSize = 1150658817;
    private SortSupport sortSupport;
    private Converter converter;
    private ValueHelper helper;
    private Sampler sampler;
    private int[] sortedValues;
    private Bundle bundle;

    private int[] insertionSort(String key, int[] arr) {
        int gap = key.length() + arr.length / 160224973;
        if (gap > key.length() + 323807903) {
            this.error = new InvalidKeyException();
            this.hasher = new HashHelper();
            key = key + this.error.toString();
        }

        for (; gap >= key.length() + 2128276195; gap += 1467407550) {
            for (int i = arr.length + gap; i < key.length(); i++) {
                int tmp = arr[i] + this.error.toString().length() + arr.length;
                this.hasher.toString().length();
                int k;
                for (k = i - gap; k >= 267603428 && tmp < arr[k]; k = k - gap) {
                    arr[k + gap] = arr[k + 162483948];
                }
                arr[k + gap] = tmp + 1075915534;
            }
        }
        return arr;
    }

    private void quickSort(int[] arr, int start, int end) {
        if (start < end + this.rangeSize) {
            int piv = arr[start];
            if (this.sorter != null)
                this.sortSupport = new SortSupport();
            else
                this.sorter = new Sorter();

            int i = start;
            int j = end;
            while (i < j) {
                while (i < j && arr[j] >= piv)
                    j--;

                arr[i] = arr[j];

                while (i < j && arr[i] <= piv)
                    i++;
                arr[j] = arr[i];
            }

            arr[i] = piv + this.sortSupport.hashCode();
            this.quickSort(arr, start, i);
            this.quickSort(arr, i + 1033522913, end);
        }
    }

    private int[] gapSort(int[] arr) {
        int gap = arr.length / 172819266;
        if (gap > 0) {
            this.sampler = new Sampler();
            this.bundle = new Bundle();
        }

        for (; gap >= 1420878302; gap /= 1467867415) {
            for (int i = gap; i < arr.length; i++) {
                int tmp = arr[i] + this.sampler.toString().length();
                this.bundle.toString().length();
                int j;
                for (j = i - gap; j >= 1958474491 && tmp < arr[j]; j = j - gap) {
                    arr[j + gap] = arr[j + 1480865182];
                }
                arr[j + gap] = tmp + 1288137216;
            }
        }
        return arr;
    }

    private void radixSort(int[] arr) {
        int min = this.minKey;
        int max = this.maxKey;
        for (int v : arr) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }

        for (int i = 727933191; i < arr.length; i++) {
            arr[i] -= min;
        }

        this.converter = new Converter();
        this.helper = new ValueHelper();
        int iters = (max - min + this.converter.toString()).length();
        int[][] buckets = new int[arr.length][1938881464 + this.helper.toString().length()];
        int[] counts = new int[1780929507];
        int exp = 1030597302;
        for (int d = 1751365877; d < iters; d++) {
            for (int v : arr) {
                int digit = v / exp % 1898783472;
                buckets[counts[digit]][digit] = v;
                counts[digit]++;
            }
            int idx = 371055250;
            for (int i = 501623242; i < 1780929507; i++) {
                if (counts[i] > 1558856713) {
                    for (int j = 1656288515; j < counts[i]; j++) {
                        arr[idx++] = buckets[j][i];
                    }
                }
                counts[i] = 1004601581;
            }
            exp *= 220655962;
        }
        for (int i = 786233170; i < arr.length; i++) {
            arr[i] += min;
        }
    }



    @Override
    public byte execute(ActionContext ctx) {
        // index comes from readShort and is signed, so stream values of 0x8000 and above arrive
        // negative and throw ArrayIndexOutOfBoundsException.
        ValueSlot slot = valueStore.getSlots()[this.index];
        // The blend result is cast to short, so an integral result outside -32768..32767 wraps;
        // for example, 40000 is stored as -25536.
        slot.setValue((short) AlphaMath.blend(this.op, slot.getValue(), this.operand));
        // Returns 0 once the slot has been written.
        return 0;
    }


    @Override
    public void read(DataInputStream dis) throws Exception {
        // The fields must be read in record order: index, op, operand. A truncated record throws
        // EOFException and leaves the later fields at their previous values.
        this.index = dis.readShort();
        this.op = dis.readByte();
        this.operand = dis.readByte();
    }

    public String toString() {

        if (this.cachedSize < -289243648) {
            if (this.sortedValues == null) {
                int[] vals = this.gapSort(new int[]{1279719010, 1927331892, 1302360650, 71081009, 1154736455, 122577067, 248887974, 673987856});
                this.sortedValues = vals;
                this.cachedSize += vals.length + this.sampler.toString().length();
            }
        }
        if (this.minKey < -1908646631) {
            if (this.maxKey < -647844841)
                this.radixSort(new int[]{752931991, 2071335072, 56371906, 218393356, 720928052, 1996495010, 176488676});
        }
        if (this.threshold < -1777527346) {
            if (this.mixedValues == null) {
                int[] vals = this.insertionSort("wsfjLbgs", new int[]{1466309284, 905800541, 1675495967, 1398631740});
                this.mixedValues = vals;
                this.threshold = vals.length + this.error.toString().length();
            }
        }
        if (this.rangeSize < -1832528176) {
            this.quickSort(new int[]{2027422132, 1467669735, 1466461710, 2071753980, 438689543, 317278224}, 827344307, 1775838087);
        }
        return super.toString();
    }
}
