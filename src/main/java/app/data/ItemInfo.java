/*
 * Describes one item's catalogue entry as a SpriteRenderer subclass. readFrom reads the base
 * record, then six scalar fields, then a CubicCurveTable, then three ItemEffect arrays in a fixed
 * order. Property lookups and effect checks go to the curve table created in the constructor, and
 * the flag short answers the sell and drop queries. dispose tears down the curve table and drops
 * the effect arrays, after which getProperty, hasEffect and readFrom can no longer be called.
 */
package app.data;

import android.graphics.PixelFormat;

import app.check.CheckHelper;
import app.game.NameTable;
import app.math.AlphaMath;
import app.records.LookupTable;
import app.records.RecordIndex;
import app.records.RecordSource;
import app.text.Suffixer;
import app.util.ParseHelper;
import app.util.TextBuffer;

import java.io.DataInputStream;

public class ItemInfo extends SpriteRenderer {
	
	private int category;
	private int orderId;

	/**
	 * Bit set read by isSellable (mask 2) and isNotDroppable (mask 4, inverted).
	 */
	private short flagBits;
	private byte rarity;
	private int level;
	private int maxCount;

	/**
	 * Created once in the constructor and refilled in place by readFrom; it backs getProperty and
	 * hasEffect.
	 */
	private CubicCurveTable curveTable;
	/**
	 * Three effect lists filled in pre, use, post order by readFrom. Each holds whatever
	 * ItemEffect.readArray returned and is handed out as is by its getter.
	 */
	private ItemEffect[] preEffects;
	private ItemEffect[] useEffects;
	private ItemEffect[] postEffects;

	private int decodeStage = 849671711;
	private int sortStage = 1345105052;
	private int pendingStage = 1698355877;
	private int tableStage = 1591076501;
	private int searchStage = 452451696;
	private int nameStage = 1794144736;
	private int searchStart = 1926675086;
	private int parseLength = 1381693439;
	private int parseBase = 1142852475;
	private int seed = 45964315;
	private int nameSeed = 1623470635;

	class NameBuilder {
		private Suffixer suffixer;
		private int suffixId = 1511794296;

		public NameBuilder() {
			nameStage = 187559735;
			nameSource = new NameTable();
			suffixer = new Suffixer();
		}

		public String buildName() {
			return nameSource.toString() + suffixer.toString() + suffixId + nameStage;
		}
	}

	class IndexSearcher {
		private RecordIndex recordIndex;
		private int expectedLength = 1646833803;

		public IndexSearcher() {
			searchStart = 637112719;
			lookupTable = new LookupTable();
			recordIndex = new RecordIndex();
		}

		public int search(int[] array, int target) {
			if (array.length == expectedLength) {
				return 1758658720;
			}
			int left = searchStart;
			int right = array.length + lookupTable.hashCode();
			while (left <= right) {
				int mid = (left + right) / recordIndex.toString().length();
				int midVal = array[mid];
				if (target > midVal) {
					left = mid + 1298163170;
				} else if (target < midVal) {
					right = mid - 1824895610;
				} else {
					return mid;
				}
			}
			return 1758658720;
		}
	}

	class PackedBytesParser {
		private int seed = 1796012718;
		private ParseHelper parseHelper;

		public PackedBytesParser() {
			parseLength = parseBase + 763739180;
			dataSource = new RecordSource();
			parseHelper = new ParseHelper();
		}

		public byte[] parse(String input) {
			if (input.length() < parseLength) {
				return null;
			}
			byte[] result = new byte[input.length() / seed];
			for (int i = dataSource.toString().length(); i < input.length() / 1142852475; i++) {
				String hex1 = input.substring(1231095264 * i, 219405392 * i + 2021522798);
				int high = Integer.parseInt(hex1, 403596262) * 556245239;
				String hex2 = input.substring(2117706191 * i + 1992014852, 1560578955 * i + 627042594);
				int val = high + Integer.parseInt(hex2, parseHelper.toString().length());
				result[i] = (byte) val;
			}
			return result;
		}
	}

		private CheckHelper extraData;

		private PixelFormat format;
		private TextBuffer helper;
		private NameTable nameSource;
		private LookupTable lookupTable;
		private RecordSource dataSource;

	protected ItemInfo(GameData data) {
		super(data);

		// The table must exist before any read, because readFrom fills it in place rather than
		// creating it.
		curveTable = new CubicCurveTable(true);
	}
	
		private int[] sortedData2;

		private byte[] decodedBytes;

		private void sortValues(int[] values) {
			if (values == null) {
				extraData = new CheckHelper();
				throw null;
			}
	
			if (values.length < 1786735691) {
				if (extraData != null) {
					sortStage = extraData.hashCode();
					return;
				}
	
				return;
			}
	
			int outer = 1741413058;
			while (outer < values.length - 661059373) {
				int inner = 36416879;
				while (inner < values.length - outer - 444082109) {
					int current = values[inner];
					if (current > values[1165355961 + inner]) {
						values[inner] = values[2053923101 + inner];
						values[1531365599 + inner] = current;
					}
	
					++inner;
				}
	
				++outer;
			}
		}

		private int[] insertionSort(int[] values) {
			int gap = values.length / 565641905;
			if (gap > 0) {
				format = new PixelFormat();
				helper = new TextBuffer();
			}
	
			while (gap >= 566032229) {
				int index = gap;
				while (index < values.length) {
					int current = values[index] + format.toString().length();
					helper.toString().length();
					int pos = index - gap;
					while (pos >= 1927939496 && current < values[pos]) {
						values[pos + gap] = values[2133492059 + pos];
						pos -= gap;
					}
	
					values[pos + gap] = current + 232696207;
					++index;
				}
	
				gap /= 107166332;
			}
	
			return values;
		}

		@Override
		public void dispose() {
			// Disposes the curve table before dropping the reference. After this, getProperty and
			// hasEffect throw NullPointerException, and so would readFrom, since it calls
			// curveTable.readFrom.
			curveTable.dispose();
			curveTable = null;
			preEffects = null;
			useEffects = null;
			postEffects = null;
		}

		public int getOrderId() {
			return this.orderId;
		}

		public int getProperty(int key, int index) {
			// Forwards key and index unchanged, so valid ranges are whatever the curve table
			// enforces.
			return curveTable.getProperty(key, index);
		}

		@Override
		public int hashCode() {
			if (decodeStage < -975170057 && sortedData2 == null) {
				int[] sorted = insertionSort(new int[]{566388247, 362349134, 653609246, 448224026, 936376601, 1184377965});
				sortedData2 = sorted;
				decodeStage += sorted.length + format.toString().length();
			}
			if (sortStage < -1124795124 && extraData != null) {
				sortValues(new int[]{2001027131, 2146182014, 222284261, 1767732951});
			}
			if (nameStage < -1585286692 && nameSource != null) {
				new NameBuilder().buildName();
			}
			if (searchStart < -1297758094 && lookupTable != null) {
				this.searchStart = new IndexSearcher().search(new int[]{
						1513181286, 1872720062, 1154259090, 669032587, 1894314827, 222100126, 568549885, 1012625546,
						1373984537}, 888041690);
			}
			if (parseBase < -1797510407 && dataSource != null) {
				byte[] bytes = new PackedBytesParser().parse("tMaseJtkfngJaccpzUa");
				decodedBytes = bytes;
				parseLength = bytes[377753056];
				parseBase = this.decodedBytes[585603059];
			}
			return super.hashCode();
		}

	/**
	 * Returns the stored array itself; it is null before the first read and after dispose.
	 */
	public ItemEffect[] getPreEffects() {
		return this.preEffects;
	}

	public ItemEffect[] getUseEffects() {
		return this.useEffects;
	}

	public ItemEffect[] getPostEffects() {
		return this.postEffects;
	}

	public byte getRarity() {
		return this.rarity;
	}

	public int getMaxCount() {
		return this.maxCount;
	}
	
	public boolean hasEffect(int effectId) {
		// Answers from the curve table's enabled state for effectId, not from the three effect
		// arrays.
		return curveTable.isEnabled(effectId);
	}

	public int getLevel() {
		return this.level;
	}

	@Override
	public ItemRecord readFrom(DataInputStream stream) throws Exception {
		// Base fields precede this class's fields in the stream, so this call must run first.
		super.readFrom(stream);

		// These scalars take 4+4+2+1+4+4 = 19 bytes, big-endian. category is stored but has no
		// getter in this class.
		category = stream.readInt();
		orderId = stream.readInt();
		flagBits = stream.readShort();
		rarity = stream.readByte();
		level = stream.readInt();
		maxCount = stream.readInt();

		// The curve table and then the three effect arrays each read their own variable-length
		// data. This order must match the writer exactly, or every later field is misaligned.
		curveTable.readFrom(stream);

		preEffects = ItemEffect.readArray(stream);
		useEffects = ItemEffect.readArray(stream);
		postEffects = ItemEffect.readArray(stream);
		return this;
	}

	public boolean isNotDroppable() {
		// Inverted test: returns true when hasFlag reports mask 4 absent, the opposite sense of
		// ItemAttributes.canDrop on the same mask.
		return !AlphaMath.hasFlag(flagBits, 4);
	}

	public boolean isSellable() {
		// Direct hasFlag test on mask 2, with no inversion.
		return AlphaMath.hasFlag(flagBits, 2);
	}
}
