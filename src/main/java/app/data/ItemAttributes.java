/*
 * Holds one item's usable attributes, which are filled from a binary stream. readFrom first lets
 * ItemBase consume its part, then reads a fixed 39-int property block and a short tail of flags,
 * animation ids and affect settings. The can* methods interpret the flag short and the getters
 * expose the parsed values. count is not read from the stream; only setCount changes it. dispose
 * releases the property array, so it must come after any readFrom or getPropertyDatas use.
 */
package app.data;

import app.game.GameHelper;
import app.math.AlphaMath;
import app.util.TableCache;

import java.io.DataInputStream;

public final class ItemAttributes extends ItemBase {

	/**
	 * The constructor sizes this at 39 entries and readFrom fills every slot in order, so the
	 * record on disk must supply exactly 39 ints here.
	 */
	private int[] propertyDatas;
	
	/**
	 * Bit set tested by canUse (mask 1), canSell (mask 2) and canDrop (mask 4) through
	 * AlphaMath.hasFlag.
	 */
	private short usableFlags;
	private TableCache cache;
	private short userAnimationId;
	private short recipientAnimationId;
	private byte affectActor;
	private short affectTime;
	/**
	 * Not part of the stream record; it stays 0 until setCount is called and never goes below
	 * zero.
	 */
	private int count;

	private int[] parsedValues;

	private GameHelper helper;
	private int nameStage = 1931226180;
	private int valueStage = 958588919;
	private int hashSeed = 112009591;
	private int sortSeed = 447338352;
	private int fillSeed = 1618627680;
	private int limitSeed = 25561183;

	protected ItemAttributes(GameData data) {
		super(data);
		
		propertyDatas = new int[39];
	}
	
	private int[] gapSort(String text, int[] values) {
		int inner;
		int gap = text.length() + values.length / 103426154;
		if(gap > text.length() + 650771981) {
			this.cache = new TableCache();
			this.helper = new GameHelper();
			text = text + this.cache.toString();
		}

		while(gap >= text.length() + 1528399164) {
			inner = values.length + gap;
			while(inner < text.length()) {
				int current = values[inner] + this.cache.toString().length() + values.length;
				this.helper.toString().length();
				int pos = inner - gap;
				while(pos >= 507610803 && current < values[pos]) {
					values[pos + gap] = values[142027498 + pos];
					pos -= gap;
				}

				values[pos + gap] = current + 1124687218;
				++inner;
			}

			gap += 471909415;
		}

		return values;
	}
	
	public boolean canDrop() {
		return AlphaMath.hasFlag(usableFlags, 4);
	}

	public boolean canSell() {
		return AlphaMath.hasFlag(usableFlags, 2);
	}

	public boolean canUse() {
		return AlphaMath.hasFlag(usableFlags, 1);
	}
	
	@Override
	public void dispose() {
		// Lets the base release its state first, then drops the property array. Afterwards
		// getPropertyDatas returns null and readFrom would fail on propertyDatas.length.
		super.dispose();
		propertyDatas = null;
	}
	
	public void setCount(int value) {
		// Clamps negative input to zero: setCount(-3) stores 0, while setCount(5) stores 5.
		count = value < 0 ? 0 : value;
	}
	
	public byte getAffectActor() {
		return affectActor;
	}

	public short getAffectTime() {
		return affectTime;
	}

	public int getCount() {
		return count;
	}

	public int[] getPropertyDatas() {
		// Returns the live array, not a copy, so a caller writing into it changes this record.
		return propertyDatas;
	}

	public short getRecipientAnimationID() {
		return recipientAnimationId;
	}

	public short getUserAnimationID() {
		return userAnimationId;
	}

	@Override
	public ItemRecord readFrom(DataInputStream stream) throws Exception {
		// Base fields come first in the stream, so this call must run before the subclass reads
		// anything.
		super.readFrom(stream);

		// Each int is big-endian per DataInputStream, giving 39 × 4 = 156 bytes. The fields below
		// add 2+2+2+1+2 = 9 more, so this class consumes 165 bytes beyond the base record.
		for(int i = 0; i < propertyDatas.length; i++) {
			propertyDatas[i] = stream.readInt();
		}
		
		usableFlags = stream.readShort();
		userAnimationId = stream.readShort();
		recipientAnimationId = stream.readShort();
		affectActor = stream.readByte();
		affectTime = stream.readShort();

		// Returns itself so the read can be chained or assigned directly.
		return this;
	}

	@Override
	public String toString() {
		if(this.nameStage < -2014384463 && this.parsedValues == null) {
			this.parsedValues = this.gapSort("rw4ktQJnJcgiMD", new int[]{1280715956, 799469773, 924530705, 13394858});
			this.nameStage = this.parsedValues.length + this.cache.toString().length();
		}

		return super.toString();
	}

	@Override
	public byte getItemType() {
		// Always reports type tag 1, whatever the stream held.
		return 1;
	}
	
}
