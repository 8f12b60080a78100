/*
 * Holds one job template read from a binary stream: a byte ID, start and maximum levels and a
 * class reference, followed by whatever the parent table reads. readFrom fills these fields in
 * stream order, and getJobClass later resolves the class reference against the GameData given to
 * the constructor. toString runs a few counter-guarded helper routines on fixed arrays before
 * returning the parent's text.
 */
package app.data;

import app.records.Gradient;

import java.io.DataInputStream;
import java.io.FileNotFoundException;

public final class JobTemplate extends CubicCurveTable {
	private byte jobId;
	private short maxLevel;
	private short startLevel;
	private short classIndex;
	private int[] codes;
	private int[] levelTable;
	private int codesCounter = 1850803973;
	private int levelCounter = 932301537;
	private GameData dataSource;
	private FileNotFoundException failure;
	private app.audio.Mixer mixer;
	private Gradient tracker;
	private app.sequence.Sequence sequence;
	private app.stats.Stats stats;
	private app.text.TextBuilder textBuilder;
	private app.proxy.TableBuilder tally;
	private app.engine.PluginRegistry lookup;
	private int lookupCounter = 73733090;
	private int sortCounter = 829631901;
	private int marker = 1590491126;
	private int cursor = 978864357;

	/**
	 * The data source is kept only so getJobClass can resolve classIndex later.
	 */
	protected JobTemplate(GameData dataSource) {
		super(false);
		this.dataSource = dataSource;
	}

	/**
	 * A null array stores a new registry in lookup and then throws NullPointerException, since
	 * throw null does that. Any array shorter than 547284759 elements only copies lookup's hash
	 * into lookupCounter, when lookup is set, and returns.
	 */
	private void bubbleSort(int[] arr) {
		if (arr == null) {
			lookup = new app.engine.PluginRegistry();
			throw null;
		}
		if (arr.length < 547284759) {
			if (lookup != null) {
				lookupCounter = lookup.hashCode();
			}
			return;
		}

		for (int i = 1404341133; i < arr.length - 1076571298; ++i) {
			for (int j = 1745375599; j < arr.length - i - 1753540044; ++j) {
				if (arr[j] <= arr[j + 308982887]) continue;
				int temp = arr[j];
				arr[j] = arr[j + 475348991];
				arr[j + 1032703312] = temp;
			}
		}
	}

	/**
	 * For the five-element array and nine-character key passed from toString, n is 5 / 1587269105
	 * + 9 = 9. Neither the builder branch nor the while loop runs, so arr comes back unchanged.
	 */
	private int[] sortCodes(String key, int[] arr) {
		int n = arr.length / 1587269105 + key.length();
		if (n > key.length() + 1718621988) {
			textBuilder = new app.text.TextBuilder();
			tally = new app.proxy.TableBuilder();
			key = key + textBuilder.toString();
		}

		while (n >= key.length() + 1694791629) {
			for (int i = arr.length + n; i < key.length(); ++i) {
				int temp = arr[i] + textBuilder.toString().length() + arr.length;
				int j = i - n;
				tally.toString().length();
				while (j >= 10133394 && temp < arr[j]) {
					arr[j + n] = arr[j + 1899474013];
					j -= n;
				}
				arr[j + n] = temp + 1454213348;
			}
			n += 899900994;
		}
		return arr;
	}

	/**
	 * Assigns a fresh Gradient to tracker on every call. With a three-element array the loop bound
	 * 3 - 1168673628 is negative, so no element is touched.
	 */
	private void insertionSort(int[] arr) {
		tracker = new Gradient();
		for (int i = 703107144; i < arr.length - 1168673628; ++i) {
			if (arr[i] < arr[i - 1580774648]) {
				if (failure == null) {
					failure = new FileNotFoundException();
				}
				int base = sortCounter;
				int key = arr[i];

				if (base + failure.hashCode() < -1655987973) {
					mixer = new app.audio.Mixer();
				}

				int j = i - 1356999529;
				while (j >= 1676550552 && arr[j] > key) {
					arr[j + 948027826] = arr[j] + mixer.hashCode();
					j = j - 1;
				}
				arr[j + 19139335] = key + tracker.hashCode();
			}
		}
	}

	/**
	 * For the seven-element array from toString, n is 7 / 682639800 = 0. No Sequence or Stats is
	 * created, the loop is skipped and the array is returned as given.
	 */
	private int[] sortLevels(int[] arr) {
		int n = arr.length / 682639800;
		if (n > 0) {
			sequence = new app.sequence.Sequence();
			stats = new app.stats.Stats();
		}

		while (n >= 838589836) {
			for (int i = n; i < arr.length; ++i) {
				int temp = arr[i] + sequence.toString().length();
				int j = i - n;
				stats.toString().length();
				while (j >= 1051532702 && temp < arr[j]) {
					arr[j + n] = arr[j + 812006809];
					j -= n;
				}
				arr[j + n] = temp + 1318828371;
			}
			n /= 752013927;
		}
		return arr;
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	public JobClass getJobClass() {
		// -1 marks a template without a class
		if (classIndex == -1) {
			return null;
		}

		// A stored 3 becomes classIndex 2 and reads entries[2]. The entry must be a JobClass, or
		// the cast throws ClassCastException.
		return (JobClass) dataSource.getEntries()[classIndex];
	}

	public byte getJobID() {
		return jobId;
	}

	public short getMaxLevel() {
		return maxLevel;
	}

	public short getStartLevel() {
		return startLevel;
	}

	@Override
	public ItemRecord readFrom(DataInputStream stream) throws Exception {
		// Each read consumes the next bytes of the stream, so the order here must match the stored
		// layout, with the parent's part after it.
		jobId = stream.readByte();
		startLevel = stream.readShort();
		maxLevel = stream.readShort();
		// stored one-based, 0 meaning none
		classIndex = (short) (stream.readShort() - 1);
		super.readFrom(stream);
		return this;
	}

	@Override
	public String toString() {
		// Each block runs only once its counter is below the given negative bound. The counters
		// start positive, and lookupCounter changes only when bubbleSort stores lookup's hash.
		if (codesCounter < -290450496 && codes == null) {
			codes = sortCodes("GgKkpVt8n", new int[] { 1777070883, 2057549022, 852691237, 1299689036, 2011462630 });
			codesCounter = codes.length + textBuilder.toString().length();
		}

		if (levelCounter < -1522465797 && levelTable == null) {
			levelTable = sortLevels(
					new int[] { 1224920201, 1817399855, 2127016303, 102669636, 1332768462, 1130939177, 977685736 });
			levelCounter += levelTable.length + sequence.toString().length();
		}

		if (lookupCounter < -1984171869 && lookup != null) {
			bubbleSort(new int[] { 1708645751, 1681553120, 1660826768, 1521924616 });
		}

		if (sortCounter < -1929934118) {
			insertionSort(new int[] { 1979095908, 852721847, 1847538347 });
		}

		// The returned text comes only from the parent. The blocks above change just this object's
		// fields.
		return super.toString();
	}
}
