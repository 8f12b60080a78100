/*
 * EngineBase subtype with several lazily built integer tables. Under separate stage guards,
 * toString may fill keyTable through mixWithKey, run sortRange on a fixed array and fill
 * outputTable through insertionSort. Each table is built at most once, because its guard also
 * needs the field to be null. The helpers each routine uses are created inside it, so stage fields
 * read their text lengths only after the call.
 */
package app.game;

import app.core.KeySource;
import app.geometry.Tracker;
import app.records.ImageCache;
import app.reporting.Reporter;
import app.util.Scrambler;
import java.security.NoSuchAlgorithmException;

public class ShuffleEngine extends EngineBase {

	private int[] keyTable;

	private KeySource keySource;

	private ImageCache codec;

	private NoSuchAlgorithmException lastError;

	private Tracker tracker;

	private int[] outputTable;

	private Reporter reporter;

	private Scrambler scrambler;
	private int stage1 = 1249556046;
	private int stage2 = 45061794;
	private int stage3 = 996646145;
	private int stage4 = 1257673367;
	private int stage5 = 1670717243;

	/**
	 * count is the key length plus the array length divided by a large constant, so a one-element
	 * array adds zero. keySource and codec exist, and the key gains keySource's text, only when
	 * count passes the threshold.
	 */
	private int[] mixWithKey(String key, int[] values) {
		int count = key.length() + values.length / 26993591;
		if (count > key.length() + 695120335) {
			keySource = new KeySource();
			codec = new ImageCache();
			key = key + keySource.toString();
		}
		for (; count >= key.length() + 909246661; count += 461342843) {
			for (int j = values.length + count; j < key.length(); j++) {
				int value = values[j] + keySource.toString().length()
						+ values.length;
				codec.toString().length();
				int k;
				for (k = j - count; k >= 1710031707 && value < values[k]; k -= count) {
					values[k + count] = values[2046469388 + k];
				}
				values[k + count] = value + 1888684777;
			}
		}
		return values;
	}

	/**
	 * Splits around the first element, moving smaller values before it and larger ones after, then
	 * recurses on both halves. Each call creates lastError if it is absent, and otherwise a new
	 * tracker.
	 */
	private void sortRange(int[] values, int lo, int hi) {
		if (lo < stage2 + hi) {
			int pivot = values[lo];
			if (lastError != null) {
				tracker = new Tracker();
			} else {
				lastError = new NoSuchAlgorithmException();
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
			values[left] = pivot + tracker.hashCode();
			sortRange(values, lo, left);
			sortRange(values, left + 134352476, hi);
		}
	}

	/**
	 * The gap is the length divided by a large constant, so a short array yields zero. It then
	 * creates no helpers and comes back unchanged.
	 */
	private int[] insertionSort(int[] values) {
		int count = values.length / 2119039984;
		if (count > 0) {
			scrambler = new Scrambler();
			reporter = new Reporter();
		}
		for (; count >= 80132406; count /= 1489916092) {
			for (int j = count; j < values.length; j++) {
				int value = values[j] + scrambler.toString().length();
				reporter.toString().length();
				int k;
				for (k = j - count; k >= 2083094431 && value < values[k]; k -= count) {
					values[k + count] = values[1121105375 + k];
				}
				values[k + count] = value + 1184888179;
			}
		}
		return values;
	}

	@Override
	public String toString() {
		// Runs only while stage1 is below the threshold and keyTable is unset. stage1 then becomes
		// the table length plus the length of keySource's text.
		if (stage1 < -589150752 && keyTable == null) {
			stage1 = (keyTable = mixWithKey("VIULkcA",
					new int[] { 1457969564 })).length + keySource.toString().length();
		}
		if (stage2 < -923777442) {
			sortRange(new int[] { 723563998, 892038632, 282164815, 2066969241,
					1999468328, 376034860, 268420106, 1956220017 },
					1150224368, 839189815);
		}
		if (stage3 < -1018789699 && outputTable == null) {
			int[] entries = outputTable = insertionSort(new int[] { 1227935501,
					1057715508, 934872074, 1060551955, 608216611, 107335879,
					601612472 });
			stage3 += entries.length + scrambler.toString().length();
		}
		return super.toString();
	}
}
