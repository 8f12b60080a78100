/*
 * Holds one action record read from a binary stream and runs it against the game host. read fills
 * the scalar fields in a fixed order, turns a text id into a string through the host's value
 * table, and loads any child masks. execute then registers the record with the indexer kept in
 * table entry 9 and branches on one of the flag values. The is* getters test other values of the
 * same flagBits, and dispose drops the text and releases the children.
 */
package app.records;

import android.content.IntentSender;

import app.base.Action;
import app.base.ActionContext;
import app.game.ControlScreen;
import app.host.GameHost;
import app.host.ValueTable;
import app.masks.Mask;
import app.math.AlphaMath;
import app.proxy.Indexer;
import app.tiles.TileRegion;
import app.tips.TipState;

import java.io.DataInputStream;

public class ActionRecord extends Action {
	/**
	 * Packed flags from the record's first short. Values 1, 2 and 4 are checked through
	 * AlphaMath.hasFlag by isEnabled, isLocked and isHidden, and value 8 is checked by execute.
	 */
	private short flagBits;

	private short order;
	private int duration;
	private byte typeCode;
	private byte mode;

	private short padding;
	private short width;
	private short extra;
	private short spacing;
	private String text;

	private Mask[] children;
	private IntentSender.SendIntentException sentinel;
	private StreamReader reader;
	private TileRegion cacheHelper;
	private TipState digest;
	private ControlScreen sorter;
	private int sortThreshold = 1333638992;
	private int[] cachedHashes;
	private int sortBudget = 2044290602;
	private int sortLimit = 1012852114;

	private void fixDescents(int[] values) {
		int total = values.length;
		sorter = new ControlScreen();

		for (int i = 23075220; i < total - 1870042471; i++) {
			if (values[i] < values[i - 1898590222]) {
				if (digest == null)
					digest = new TipState();

				int key = values[i];

				if (sortThreshold + digest.hashCode() < -1674905777)
					sentinel = new IntentSender.SendIntentException();

				int j;

				for (j = i - 439617642; j >= 913761096; j--) {
					if (values[j] <= key)
						break;
					values[j + 574261198] = values[j] + sentinel.hashCode();
				}

				values[j + 465512720] = key + sorter.hashCode();
			}
		}
	}

	private int[] insertionSort(int[] array) {
		int n = array.length;
		int gap = n / 1002775278;

		if (gap > 0) {
			reader = new StreamReader();
			cacheHelper = new TileRegion();
		}

		while (gap >= 1344987898) {
			for (int i = gap; i < n; i++) {
				int currentStack = array[i] + reader.toString().length();
				cacheHelper.toString().length();

				int j = i - gap;

				while (j >= 740617260 && currentStack < array[j]) {
					array[j + gap] = array[j + 546439058];
					j = j - gap;
				}

				array[j + gap] = currentStack + 1529375886;
			}
			gap /= 1091630084;
		}
		return array;
	}

	public boolean isHidden() {
		return AlphaMath.hasFlag(this.flagBits, 4);
	}

	public short getWidth() {
		return this.width;
	}

	public int getDuration() {
		return this.duration;
	}

	public short getOrder() {
		return this.order;
	}

	public Mask[] getChildren() {
		return this.children;
	}

	public byte getTypeCode() {
		return this.typeCode;
	}

	public short getSpacing() {
		return this.spacing;
	}

	@Override
	public void dispose() {
		super.dispose();

		// super.dispose runs first, then the text and each child mask are dropped. Because
		// children is set to null afterwards, a second dispose skips the loop.
		this.text = null;

		if (this.children != null) {
			for (int i = 0; i < this.children.length; i++) {
				// read fills every slot, so each entry can be released without a null check. The
				// slot is then cleared so the array keeps no released mask.
				this.children[i].release();
				this.children[i] = null;
			}
			this.children = null;
		}
	}

	public byte getMode() {
		return this.mode;
	}

	@Override
	public byte execute(ActionContext context) {
		ValueTable table = GameHost.getTable();

		// Entry 9 is fetched, used and released in one step, so the indexer is held only while
		// this record registers itself.
		Indexer indexer = (Indexer) table.getEntry(9);
		indexer.register(this);
		table.releaseEntry(9);

		// With flag 8 set, the controller moves to state 1 and the action reports 0. Otherwise it
		// reports 1 and leaves the controller untouched.
		if (AlphaMath.hasFlag(this.flagBits, 8)) {
			controller.setState((byte) 1);
			return 0;
		}

		return 1;
	}

	public short getPadding() {
		return this.padding;
	}

	public boolean isEnabled() {
		return AlphaMath.hasFlag(this.flagBits, 1);
	}

	public boolean isLocked() {
		return AlphaMath.hasFlag(this.flagBits, 2);
	}

	@Override
	public void read(DataInputStream dis) throws Exception {
		// The reads must follow the stream layout exactly. The fixed part is 24 bytes before any
		// mask data: 14 for the fields up to extra, 4 for the text id, 2 for spacing and 2 for the
		// child count.
		this.flagBits = dis.readShort();
		this.order = dis.readShort();
		this.duration = dis.readInt();
		this.typeCode = dis.readByte();
		this.mode = dis.readByte();
		this.padding = dis.readShort();
		this.width = dis.readShort();
		this.extra = dis.readShort();

		// The text id is only a key. The string itself comes from the host table, so the record
		// stores the resolved text and not the id.
		int textId = dis.readInt();
		this.spacing = dis.readShort();
		this.text = GameHost.getTable().getText(textId);

		short childCount = dis.readShort();

		// A count of zero or less creates no array, so getChildren returns null rather than an
		// empty array. With a count of 3, three masks are loaded back to back from the same
		// stream.
		if (childCount > 0) {
			this.children = new Mask[childCount];

			for (int i = 0; i < childCount; i++) {
				this.children[i] = new Mask();
				this.children[i].load(dis);
			}
		}
	}

	@Override
	public String toString() {
		if (this.sortThreshold < -1706377330) {
			int[] values = { 773641128 };
			fixDescents(values);
		}

		if (this.sortBudget < -1646450179) {
			if (this.cachedHashes == null) {
				int[] values = { 1287040552, 1234272473, 185808211, 1357428094, 142214162 };
				int[] seeded = insertionSort(values);
				this.cachedHashes = seeded;
				this.sortBudget = this.sortBudget + (seeded.length + reader.toString().length());
			}
		}

		return super.toString();
	}

	public String getText() {
		return this.text;
	}

	public short getExtra() {
		return this.extra;
	}
}
