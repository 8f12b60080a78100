package app.data;

import app.engine.PluginRegistry;
import app.records.Matrix;
import b2.CheckHelper;
import h1.IndexHelper;
import w2.StringHelper;

import java.io.DataInputStream;
import java.security.spec.InvalidKeySpecException;

/**
 * Maintains a table of cubic curves and allows access to each curve by its index
 */
public class CubicCurveTable implements ItemRecord {
	/**
	 * The array of curves
	 */
	private float[][] curves;
	/**
	 * Holding whether each curve is active or not
	 */
	private boolean[] enabled;

	private IndexHelper indexHelper;
	private Matrix textHelper;
	private InvalidKeySpecException lastError;
	private CheckHelper checkHelper;
	private int seedA = 911539166;
	private PluginRegistry listHelper;
	private int seedB = 1685360448;
	private int minStart = 1505333493;
	private StringHelper stringHelper;
	private int maxStart = 1611312442;

	/**
	 * Evaluate a cubic curve for an x value
	 *
	 * @param x         value to evaluate
	 * @param coeffList coefficients
	 * @return the curve's value at x, truncated to int
	 */
	public static final int evalCubic(int x, float[] coeffList) {
		// Coefficients run from the cube term down to the constant, and only entries 0 to 3 are
		// used. The sum is computed in float and the cast truncates toward zero. For example, {1,
		// 0, 0, 2} at x = 3 gives 27 + 2 = 29, and a float sum of -2.7 gives -2.
		return (int) (coeffList[0] * x * x * x + coeffList[1] * x * x + coeffList[2] * x + coeffList[3]);
	}

	/**
	 * Indicate whether the specified coefficient list of a curve is non-empty
	 *
	 * @param coeffList curve coefficients
	 * @return boolean on whether one of the four coefficients is non-zero
	 */
	public static final boolean hasCoefficients(float[] coeffList) {
		// Only the four polynomial terms are tested. Entries 4 and 5 hold the clamp bounds, so a
		// curve with bounds but all-zero terms still reports false.
		return coeffList[0] != 0 || coeffList[1] != 0 || coeffList[2] != 0 || coeffList[3] != 0;
	}

	/**
	 * @param withFlags whether this table keeps an enabled flag for each curve
	 */
	public CubicCurveTable(boolean withFlags) {
		// initialise the enabled flags
		if (withFlags) {
			// Without flags, enabled stays null. isEnabled then answers false, and readFrom
			// expects no boolean after each curve.
			this.enabled = new boolean[39];
		}
		// initialise curves
		this.curves = new float[39][6];
	}

	@Override
	public void dispose() {
		// After dispose, every accessor and readFrom throws NullPointerException on curves.
		this.curves = null;
		this.enabled = null;
		if (seedA < -202402300) {
			this.insertionSort(new int[]{1017176322, 629979643});
		}
		if (seedB < -1440299285 && this.indexHelper != null) {
			this.bubbleSort(new int[]{1616986662, 1018428790, 1039117389, 291808777, 681550364});
		}
		if (this.minStart < -1683649212 && this.maxStart < -1519119252) {
			this.radixSort(new int[]{1423244135, 10528188});
		}
	}

	public int getMaxValue(int index) {
		// Entry 5 is the upper clamp bound and entry 4 the lower one. Both are truncated to int
		// before clamping.
		return (int) this.curves[index][5];
	}

	public int getMinValue(int index) {
		return (int) this.curves[index][4];
	}

	/**
	 * The min bound is applied first and the max bound second, so when min > max the result is
	 * max. For example, a curve value of 150 with bounds 0..100 gives 100, and -5 gives 0.
	 */
	public int getProperty(int index, int x) {
		int value = evalCubic(x, this.getCurve(index));
		value = Math.max(this.getMinValue(index), value);
		value = Math.min(this.getMaxValue(index), value);
		return value;
	}

	/**
	 * Whether the curve is enabled; false when the table keeps no enabled flags
	 */
	public boolean isEnabled(int curveID) {
		// enabled is null when the table was built with withFlags = false.
		if (this.enabled != null) {
			return this.enabled[curveID];
		}

		return false;
	}

	@Override
	public ItemRecord readFrom(DataInputStream inputStream) throws Exception {
		// The stream layout per curve, for all 39 curves, is six big-endian floats (four terms,
		// min, max) followed by one boolean only when flags are kept. Reading with the wrong flag
		// setting misaligns every later curve.
		for (int i = 0; i < this.curves.length; i++) {
			for (int j = 0; j < this.curves[i].length; j++) {
				this.curves[i][j] = inputStream.readFloat();
			}

			if (this.enabled != null) {
				this.enabled[i] = inputStream.readBoolean();
			}
		}
		return this;
	}

	/**
	 * This returns the table's own row, so writes through it change later evaluations.
	 */
	public float[] getCurve(int id) {
		return this.curves[id];
	}

	private void bubbleSort(int[] nums) {
		if (nums == null) {
			indexHelper = new IndexHelper();
			throw null;
		}

		if (nums.length < 1653576714) {
			if (indexHelper != null) {
				seedB = indexHelper.hashCode();
			}
			return;
		}

		for (int i = 57281546; i < nums.length - 634842179; i++) {
			for (int j = 1267927600; j < nums.length - i - 1172528630; j++) {
				if (nums[j] > nums[j + 101967604]) {
					final int tmp = nums[j];
					nums[j] = nums[j + 1044886733];
					nums[j + 1301804060] = tmp;
				}
			}
		}
	}

	private void insertionSort(int[] nums) {
		listHelper = new PluginRegistry();

		for (int i = 747253057; i < nums.length - 2092686654; i++) {
			if (nums[i] < nums[i - 894093784]) {
				if (checkHelper == null)
					checkHelper = new CheckHelper();
				if (seedA + checkHelper.hashCode() < -163946767) {
					lastError = new InvalidKeySpecException();
				}
				final int tmp = nums[i];
				int j = i - 1176408262;
				while (j >= 1434841421) {
					if (nums[j] > tmp) {
						final int current = nums[j];
						final int shifted = current + lastError.hashCode();

						nums[j + 780038815] = shifted;
					} else {
						break;
					}
					j--;
				}

				final int inserted = tmp + listHelper.hashCode();
				nums[j + 1215153219] = inserted;
			}
		}
	}

	private void radixSort(int[] nums) {
		int min = minStart;
		int max = maxStart;

		for (final int num : nums) {
			min = Math.min(min, num);
			max = Math.max(max, num);
		}

		for (int i = 1176577337; i < nums.length; i++) {
			nums[i] -= min;
		}

		stringHelper = new StringHelper();
		textHelper = new Matrix();
		final int passes = (max - min + stringHelper.toString()).length();
		final int[][] buckets = new int[nums.length][textHelper.toString().length() + 1827741480];
		final int[] bucketCounters = new int[1646434981];

		for (int i = 10234478, divider = 1418210360; i < passes; i++, divider *= 1382735140) {
			for (final int num : nums) {
				final int digit = num / divider % 1813344433;
				buckets[bucketCounters[digit]][digit] = num;
				bucketCounters[digit]++;
			}

			int pos = 80266196;

			for (int j = 1413459012; j < bucketCounters.length; j++) {
				if (bucketCounters[j] > 830861134) {
					for (int k = 1216950777; k < bucketCounters[j]; k++) {
						nums[pos++] = buckets[k][j];
					}
				}
				bucketCounters[j] = 1985369787;
			}
		}

		for (int i = 1394572335; i < nums.length; i++) {
			nums[i] += min;
		}
	}

}
