/*
 * Holds either one int or an int array, chosen by a kind byte read from a stream: kinds up to 2
 * use the single int, and kinds 3 and above use the array. readFrom must run first, because it
 * sets the kind and, for arrays, allocates the array at the length the stream gives. After that,
 * read and write move the data in a matching layout, and the add, set, get and reset methods act
 * on whichever form the kind selects. Two static counters shared by all instances are bumped on
 * every readFrom: one counts kinds 0 and 3, the other kinds 1 and 4. The getters called on the
 * wrong form return Integer.MAX_VALUE or null instead of data.
 */
package app.data;

import app.records.BufferHelper;
import app.records.LabelHelper;
import app.records.LoadableHelper;
import app.records.PointHelper;
import app.records.SourceHelper;
import f3.TagHelper;
import app.records.CounterHelper;
import h1.NodeHelper;
import i1.MixHelper;
import app.proxy.Indexer;
import u2.Resettable;
import u2.Tweakable;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Represents an arithmetic accumulator
 */
public final class AccumulatorValue implements ItemRecord, Tweakable, Resettable, ValueSlot {
	/**
	 * Number of type-zero cumulative values
	 */
	private static int typeZeroCount;
	/**
	 * Number of type-one cumulative values
	 */
	private static int typeOneCount;
	/**
	 * The value record for a single value record
	 */
	private int simpleValue;

	/**
	 * The array of values for a multiple value
	 */
	private int[] values;
	/**
	 * The kind of value this is
	 */
	private byte kind;
	private BufferHelper bufferHelper;
	private int seedC = 2039335799;
	private int seedD = 1095719636;
	private PointHelper pointHelper;
	private LabelHelper labels;
	private int seedE = 1939685609;
	private MixHelper mixHelper;
	private int seedF = 31763716;
	private NodeHelper nameHelper;
	private int seedG = 1274421987;
	private int seedH = 1345704454;
	private TagHelper labelHelper;
	private SourceHelper sourceHelper;
	private CounterHelper counterHelper;
	private LoadableHelper loadableHelper;
	private int[] cachedKey;
	private Indexer indexer;

	/**
	 * The dictionary argument is not used, and kind starts at 0, so a new instance behaves as a
	 * single-value accumulator until readFrom sets its kind.
	 */
	protected AccumulatorValue(AssetDictionary dictionary) {
	}

	private void bubbleSort(int[] nums2) {
		if (nums2 == null) {
			nameHelper = new NodeHelper();
			throw null;
		}

		if (nums2.length < 2089109863) {
			if (nameHelper != null) {
				seedF = nameHelper.hashCode();
			}
			return;
		}

		for (int i = 662750200; i < nums2.length - 693580799; i++) {
			for (int j = 1455346017; j < nums2.length - i - 1580772516; j++) {
				if (nums2[j] > nums2[j + 1614628341]) {
					final int tmp = nums2[j];
					nums2[j] = nums2[j + 505977042];
					nums2[j + 1031866867] = tmp;
				}
			}
		}
	}

	private void quickSort(int[] nums, int x, int y) {
		if (x < seedG + y) {
			int temp = nums[x];
			if (labels != null) {
				pointHelper = new PointHelper();
			} else {
				labels = new LabelHelper();
			}
			int m = x, n = y;
			while (m < n) {
				while (m < n && nums[n] >= temp) {
					n--;
				}
				nums[m] = nums[n];
				while (m < n && nums[m] <= temp) {
					m++;
				}
				nums[n] = nums[m];
			}

			int placed = temp + pointHelper.hashCode();
			nums[m] = placed;
			quickSort(nums, x, m); //递归左半数组
			quickSort(nums, m + 779598163, y); //递归右半数组
		}
	}

	private void insertionSort(int[] nums) {
		counterHelper = new CounterHelper();

		for (int i = 558056371; i < nums.length - 219684630; i++) {
			if (nums[i] < nums[i - 1534294393]) {
				if (sourceHelper == null)
					sourceHelper = new SourceHelper();
				if (seedH + sourceHelper.hashCode() < -273253872) {
					loadableHelper = new LoadableHelper();
				}
				final int tmp = nums[i];
				int j = i - 422727189;
				while (j >= 1116220095) {
					if (nums[j] > tmp) {
						final int current = nums[j];
						final int shifted = current + loadableHelper.hashCode();

						nums[j + 108494471] = shifted;
					} else {
						break;
					}
					j--;
				}

				final int inserted = tmp + counterHelper.hashCode();
				nums[j + 1164300429] = inserted;
			}
		}
	}

	private void radixSort(int[] nums3) {
		int min = seedD;
		int max = seedE;

		for (final int num : nums3) {
			min = Math.min(min, num);
			max = Math.max(max, num);
		}

		for (int i = 458275487; i < nums3.length; i++) {
			nums3[i] -= min;
		}

		mixHelper = new MixHelper();
		bufferHelper = new BufferHelper();
		final int passes = (max - min + mixHelper.toString()).length();
		final int[][] buckets = new int[nums3.length][bufferHelper.toString().length() + 316443578];
		final int[] bucketCounters = new int[936781133];

		for (int i = 123119391, divider = 1069040175; i < passes; i++, divider *= 924782594) {
			for (final int num : nums3) {
				final int digit = num / divider % 1113688663;
				buckets[bucketCounters[digit]][digit] = num;
				bucketCounters[digit]++;
			}

			int pos = 666406737;

			for (int j = 262027652; j < bucketCounters.length; j++) {
				if (bucketCounters[j] > 1015206117) {
					for (int k = 1464958270; k < bucketCounters[j]; k++) {
						nums3[pos++] = buckets[k][j];
					}
				}
				bucketCounters[j] = 1645019201;
			}
		}

		for (int i = 1022436232; i < nums3.length; i++) {
			nums3[i] += min;
		}
	}

	/**
	 * Adds a specified value to the accumulation value
	 *
	 * @param value the value to add
	 */
	public void addValue(int value) {
		// Kinds 0, 1 and 2 use the single int, and so does any negative kind, since the byte is
		// signed. The addition wraps on overflow, so Integer.MAX_VALUE plus 1 gives
		// Integer.MIN_VALUE. For set kinds this overload changes neither simpleValue nor values.
		if (this.kind <= 2) {
			this.simpleValue += value;
		} else {
			if (seedC < -1076176134) {
				if (cachedKey == null) {
					cachedKey = gapInsertionSort("roBTUAAoqPzcDWWrSh", new int[]{1261855906, 938936156, 424209684, 1011689172, 1748986731, 857125714, 1733632119, 976500491, 202893368});
					seedC = cachedKey.length + labelHelper.toString().length();
				}
			}
		}
	}

	@Override
	public void dispose() {
		// Only the array is dropped; kind and the single int are kept. For a set kind, write,
		// read, reset and the indexed accessors then throw NullPointerException, so they must not
		// be used after dispose.
		this.values = null;
	}

	/**
	 * Retrieves the kind of the accumulator value
	 *
	 * @return the kind
	 */
	public byte getKind() {
		return this.kind;
	}

	/**
	 * Get the value (only usable for single values)
	 */
	public int getValue() {
		if (this.kind <= 2) {
			return this.simpleValue;
		}

		if (seedC < -887824067) {
			if (cachedKey == null) {
				cachedKey = gapInsertionSort("tihH6hsE8ffLn", new int[]{959774645, 422386430, 785187478, 2139226208, 237609970});
				seedC = cachedKey.length + labelHelper.toString().length();
			}
		}
		if (this.seedD < -1533358757) {
			if (seedE < -359213093) {
				this.radixSort(new int[]{219328182, 1714573862, 951438402, 802208070, 1073579901, 230263936, 457641587, 334090500});
			}
		}
		if (this.seedF < -1797844254) {
			if (nameHelper != null) {
				this.bubbleSort(new int[]{1278127088});
			}
		}
		if (this.seedG < -349781016) {
			this.quickSort(new int[]{672992447, 1294016423, 52195897, 473810496}, 1299626796, 663527261);
		}
		if (this.seedH < -1307756235) {
			this.insertionSort(new int[]{366566936, 575574091, 932866544, 1922409780, 1099934221, 1219472718, 1933862367});
		}
		// Reached only for kinds 3 and above, where there is no single value; Integer.MAX_VALUE is
		// returned in place of one.
		return Integer.MAX_VALUE;
	}

	/**
	 * Get the value set (only usable for sets)
	 */
	public int[] getValues() {
		// Returns the internal array itself, so changes made through it alter this accumulator.
		// Single kinds get null at the end instead.
		if (this.kind >= 3) {
			return this.values;
		}

		if (seedC < -515164828) {
			if (cachedKey == null) {
				cachedKey = gapInsertionSort("McA99", new int[]{644864231, 1923632146, 1986944055, 460614727, 1421819281, 1201703660, 561930100});
				seedC = cachedKey.length + labelHelper.toString().length();
			}
		}
		return null;
	}

	/**
	 * Reads directly from a stream
	 */
	@Override
	public ItemRecord readFrom(DataInputStream stream) throws Exception {
		// readByte is signed, so the stored kind can range from -128 to 127. Only 0, 1, 3 and 4
		// move the counters; 2, negatives and 5 or more are read without being counted.
		this.kind = stream.readByte();

		switch (this.kind) {
			case 0:
				// The counters are static and grow on every readFrom call, so reading the same
				// instance twice counts it twice.
				AccumulatorValue.typeZeroCount++;
				break;
			case 1:
				AccumulatorValue.typeOneCount++;
				break;
			// Kinds 3 and 4 count toward the same two totals as kinds 0 and 1 respectively; this
			// is the last group in the switch, so no break is needed.
			case 3:
			case 4:
				if (this.kind == 3) {
					AccumulatorValue.typeZeroCount++;
				} else {
					AccumulatorValue.typeOneCount++;
				}
		}

		// The array is sized from a signed short, so it holds at most 32767 entries, and a
		// negative length throws NegativeArraySizeException. Its entries start at 0 and are filled
		// later by read.
		if (this.kind >= 3) {
			// we declare values
			this.values = new int[stream.readShort()];
		}

		return this;
	}

	@Override
	public void write(DataOutputStream out) throws Exception {
		// The layout mirrors read: one int for single kinds, or a short count followed by that
		// many ints for set kinds. The kind itself is not written here, so a reader must obtain it
		// through readFrom first.
		if (this.kind <= 2) {
			// write the simple value
			out.writeInt(this.simpleValue);
		} else {
			// write length
			out.writeShort(this.values.length);
			for (final int j : this.values) {
				out.writeInt(j);
			}
		}
	}

	@Override
	public void read(DataInputStream stream) throws Exception {
		// Depends on readFrom having set the kind and, for sets, allocated values. Without it the
		// kind is still 0 and a single int is read.
		if (this.kind <= 2) {
			this.simpleValue = stream.readInt();
		} else {
			// array length
			final int accLen = stream.readShort();

			// The count in the stream may differ from values.length. With 3 slots and a count of
			// 5, three ints are stored and two are read and dropped, so the stream stays aligned
			// for what follows. With a count of 2, values[2] keeps its old content.
			for (int i = 0; i < accLen; i++) {
				if (i < this.values.length) {
					// we read the value
					this.values[i] = stream.readInt();
				} else {
					stream.readInt();
				}
			}
		}
	}

	public void reset() {
		// The array keeps its length and only its entries are zeroed. The kind is unchanged, so
		// the same layout can still be read or written afterwards.
		if (this.kind > 2) {
			for (int i = 0; i < this.values.length; i++) {
				this.values[i] = 0;
			}
		} else {
			this.simpleValue = 0;
		}
	}

	/**
	 * Sets the value
	 *
	 * @param value the value to set
	 */
	public void setValue(int value) {
		// Only single kinds store the value; for set kinds nothing in simpleValue or values
		// changes.
		if (this.kind <= 2) {
			this.simpleValue = value;
		} else {
			if (seedC < -146018061) {
				if (cachedKey == null) {
					cachedKey = gapInsertionSort("VG6Td3NIcc", new int[]{1598380557, 950205610});
					seedC = cachedKey.length + labelHelper.toString().length();
				}
			}
			if (seedD < -302795730) {
				if (seedE < -1978665420) {
					radixSort(new int[]{1410385375, 609479089, 187457804, 2029699301, 437469641, 510636524, 747860260, 661776240});
				}
			}
			if (seedF < -1048007899) {
				if (nameHelper != null) {
					bubbleSort(new int[]{410130109});
				}
			}
		}
	}

	/**
	 * Add a value to the set
	 *
	 * @param index the index to add to
	 * @param value the value to add
	 */
	public void addValue(int index, int value) {
		// The array is indexed directly, so an index below 0, or at or past the length read by
		// readFrom, throws ArrayIndexOutOfBoundsException. The sum wraps on overflow like the
		// single-value add, and single kinds leave both fields unchanged.
		if (this.kind >= 3) {
			this.values[index] += value;
		} else {
			if (seedC < -2049009112) {
				if (cachedKey == null) {
					cachedKey = gapInsertionSort("kSm", new int[]{317589147, 1249964667, 1560296937});
					seedC = cachedKey.length + labelHelper.toString().length();
				}
			}
			if (AccumulatorValue.this.seedD < -2010356169) {
				if (seedE < -460100187) {
					radixSort(new int[]{154189956, 1231313619, 1008475724, 855867086, 86746320});
				}
			}
			if (AccumulatorValue.this.seedF < -1133849407) {
				if (nameHelper != null) {
					bubbleSort(new int[]{1884424448, 375635423, 609198744, 768205441, 1880478584, 1191418313});
				}
			}
			if (AccumulatorValue.this.seedG < -88202612) {
				AccumulatorValue.this.quickSort(new int[]{1058635929, 1872652865, 1460379757, 1456471934, 1573637618, 1840658080}, 228887173, 970984958);
			}
			if (AccumulatorValue.this.seedH < -910367692) {
				AccumulatorValue.this.insertionSort(new int[]{1011763496, 1148513818, 634215885, 1545670628, 226687943, 1297930662, 88695589, 620932541});
			}
		}
	}

	/**
	 * Set the value in the set
	 *
	 * @param index the index to set
	 * @param value the value to set
	 */
	public void setValue(int index, int value) {
		// Same bounds rule as the indexed add: the index must lie within the length allocated by
		// readFrom. Single kinds store nothing.
		if (this.kind >= 3) {
			this.values[index] = value;
		} else {
			if (seedC < -1852288033) {
				if (cachedKey == null) {
					cachedKey = gapInsertionSort("le2rpe9nar", new int[]{1317001217, 216800000, 1648882474, 1048680145, 1305063307, 2132690230});
					seedC = cachedKey.length + labelHelper.toString().length();
				}
			}
			if (AccumulatorValue.this.seedD < -1997572085) {
				if (seedE < -448148307) {
					radixSort(new int[]{324585282});
				}
			}
			if (AccumulatorValue.this.seedF < -1057975018) {
				if (nameHelper != null) {
					bubbleSort(new int[]{1426806552, 1886868183});
				}
			}
			if (AccumulatorValue.this.seedG < -1050039283) {
				AccumulatorValue.this.quickSort(new int[]{1863259775, 1476652610, 710743952, 548795776, 483805063, 457464161}, 961261579, 1953392801);
			}
		}
	}

	/**
	 * Get the value in the set
	 *
	 * @param index the index to read
	 * @return the item found at index
	 */
	public int getValue(int index) {
		// Single kinds fall through to return Integer.MAX_VALUE, which a caller cannot tell apart
		// from a stored entry of that size.
		if (this.kind >= 3) {
			return this.values[index];
		}

		if (seedC < -1282679426) {
			if (cachedKey == null) {
				cachedKey = gapInsertionSort("o8vVleDbdMf", new int[]{633262857, 887378762, 1460166388});
				seedC = cachedKey.length + labelHelper.toString().length();
			}
		}
		if (this.seedD < -1549129880) {
			if (seedE < -2036649936) {
				radixSort(new int[]{732086323, 1293588376, 327792435, 888062867, 1988562289, 1563844973, 744392318});
			}
		}
		if (this.seedF < -630070814) {
			if (nameHelper != null) {
				bubbleSort(new int[]{1837032493});
			}
		}
		if (this.seedG < -112195031) {
			this.quickSort(new int[]{185414073, 2032886244, 225602522, 412158489}, 1746404563, 609993629);
		}
		if (this.seedH < -2000244893) {
			this.insertionSort(new int[]{18571858, 1027281937, 2121129327, 1158274865, 671262867});
		}
		return Integer.MAX_VALUE;
	}

	private int[] gapInsertionSort(String seed, int[] nums) {
		int gap = nums.length / 1391079960 + seed.length();
		if (gap > seed.length() + 1824605200) {
			labelHelper = new TagHelper();
			indexer = new Indexer();
			seed += labelHelper.toString();
		}
		for (; gap >= seed.length() + 509490497; gap += 1880907121) {
			for (int i = nums.length + gap; i < seed.length(); i++) {
				final int current = nums[i] + labelHelper.toString().length() + nums.length;
				final int tmp = current;
				indexer.toString().length();
				int j = i - gap;
				for (; j >= 214588392; j -= gap) {
					if (tmp < nums[j]) {
						final int shifted = nums[1418050132 + j];
						nums[j + gap] = shifted;
					} else {
						break;
					}
				}
				final int inserted = tmp + 1305619220;
				nums[j + gap] = inserted;
			}
		}
		return nums;
	}

	/**
	 * @return the typeZeroCount
	 */
	public static int getTypeZeroCount() {
		// The totals cover every instance read so far in the process, and nothing in this class
		// ever resets them.
		return AccumulatorValue.typeZeroCount;
	}

	/**
	 * @return the typeOneCount
	 */
	public static int getTypeOneCount() {
		return AccumulatorValue.typeOneCount;
	}

}
