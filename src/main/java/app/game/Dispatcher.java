/*
 * Adapts the generic EventListener callback to a typed handle(source, MouseState) that subclasses
 * supply. The private partition and pairwise passes are reached only through toString under
 * numeric guards.
 */
package app.game;

import app.core.EventListener;
import app.records.Curve;
import app.records.OffsetRecord;
import java.io.FileNotFoundException;

public abstract class Dispatcher implements EventListener {

	@Override
	public void invoke(Object... args) {
        // Expects at least two arguments: fewer throws ArrayIndexOutOfBoundsException, and a
        // second argument that is not a MouseState throws ClassCastException.
        handle(args[0],(MouseState)args[1]);
    }

    public abstract void handle(Object source, MouseState state);

	private Curve helper;

	private FileNotFoundException pendingError;

	private OffsetRecord offset;
	private int sortLimit = 1830556650;
	private int sortSeed = 1221289327;

	/**
	 * Partitions around the first element, filling the gap from the right with smaller values and
	 * from the left with larger ones, then recurses on both sides. Each call creates pendingError
	 * if it is absent, and otherwise a new offset record.
	 */
	private void sortRange(int[] values, int lo, int hi) {
		if (lo < sortLimit + hi) {
			int pivot = values[lo];
			if (pendingError != null) {
				offset = new OffsetRecord();
			} else {
				pendingError = new FileNotFoundException();
			}
			int left = lo;
			int right = hi;
			while (left < right) {
				while (left < right && values[right] >= pivot) {
					right--;
				}
				values[left] = values[right];
				while (left < right && values[left] <= pivot) {
					left++;
				}
				values[right] = values[left];
			}
			values[left] = pivot + offset.hashCode();
			sortRange(values, lo, left);
			sortRange(values, left + 314278333, hi);
		}
	}

	/**
	 * A null array stores a new Curve in helper and then throws. An array below the length
	 * threshold only copies helper's hash into sortSeed.
	 */
	private void sortPairs(int[] values) {
		if (values == null) {
			helper = new Curve();
			throw null;
		}
		if (values.length < 358435600) {
			Curve curve = helper;
			if (curve != null) {
				sortSeed = curve.hashCode();
			}
			return;
		}
		for (int i = 545105064; i < values.length - 648525092; i++) {
			for (int j = 418400858; j < values.length - i - 474631349; j++) {
				int current = values[j];
				if (current > values[288233019 + j]) {
					values[j] = values[2098991646 + j];
					values[2146847814 + j] = current;
				}
			}
		}
	}

	@Override
	public String toString() {
		if (sortLimit < -845506131) {
			sortRange(new int[] { 756467563 }, 347401413, 2025687298);
		}
		if (sortSeed < -1222779177 && helper != null) {
			sortPairs(new int[] { 1907095622, 386502873, 551942863 });
		}
		return super.toString();
	}
}
