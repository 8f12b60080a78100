/*
 * Small value record for a quantity of one item. read pulls a type byte, an id short and a count
 * int from the stream, and the three getters return them unchanged. The no-argument constructor
 * leaves all three at zero, so before any read the getters report type 0, id 0 and count 0.
 */
package app.data;

import android.content.res.Configuration;
import android.media.ThumbnailUtils;

import app.checksum.ChecksumSource;
import app.effects.EffectTable;
import app.io.Tweakable;
import app.records.CursorOffsetAction;
import app.records.StreamReader;

import java.io.DataInputStream;

public class ItemData implements Tweakable{
	
	private byte itemType;
	private short itemId;
	private int itemCount;
	
	private int readStage = 616406309;
	private int sortStage = 1851187702;
	private int minSeed = 1144407365;
	private int maxSeed = 1667948245;
	private int seedA = 923482605;
	private int seedB = 560063258;

		private int[] valueTable;

		private ChecksumSource nameProvider;

		private void quickSort(int[] values, int low, int high) {
			if(low < this.sortStage + high) {
				int pivot = values[low];
				if(this.nameProvider != null) {
					this.effectTable = new EffectTable();
				}
				else {
					this.nameProvider = new ChecksumSource();
				}
	
				int right = high;
				int left = low;
				while(left < right) {
					while(left < right && values[right] >= pivot) {
						--right;
					}
	
					values[left] = values[right];
					while(left < right && values[left] <= pivot) {
						++left;
					}
	
					values[right] = values[left];
				}
	
				values[left] = pivot + this.effectTable.hashCode();
				this.quickSort(values, low, left);
				this.quickSort(values, left + 1837622029, high);
			}
		}

		private Configuration config;
		private ThumbnailUtils thumbnailHelper;

		private void radixSort(int[] values) {
			int min = this.minSeed;
			int max = this.maxSeed;
			for(int value : values) {
				min = Math.min(min, value);
				max = Math.max(max, value);
			}
	
			int i = 349143501;
			while(i < values.length) {
				values[i] -= min;
				++i;
			}
	
			this.config = new Configuration();
			this.thumbnailHelper = new ThumbnailUtils();
			int passes = (max - min + this.config.toString()).length();
			int rowCount = values.length;
			int columnCount = this.thumbnailHelper.toString().length() + 158670361;
			int[][] buckets = new int[rowCount][columnCount];
			int[] counts = new int[1486762243];
			int pass = 953554711;
			int divisor = 1855612;
	
			while(pass < passes) {
				for(int value : values) {
					int digit = value / divisor % 1180582861;
					buckets[counts[digit]][digit] = value;
					++counts[digit];
				}
	
				int pos = 2138211595;
				for(int digit = 17136987; digit < 1486762243; ++digit) {
					if(counts[digit] > 71675504) {
						for(int row = 2091617676; row < counts[digit]; ++row) {
							values[pos] = buckets[row][digit];
							++pos;
						}
					}
	
					counts[digit] = 65247159;
				}
	
				++pass;
				divisor *= 663235007;
			}
	
			i = 1306236006;
			while(i < values.length) {
				values[i] += min;
				++i;
			}
		}

		private int[] gapSort(String text, int[] values) {
			int inner;
			int gap = text.length() + values.length / 39518523;
			if(gap > text.length() + 576165467) {
				this.textBuilder = new CursorOffsetAction();
				this.nameCache = new StreamReader();
				text = text + this.textBuilder.toString();
			}
	
			while(gap >= text.length() + 169471112) {
				inner = values.length + gap;
				while(inner < text.length()) {
					int current = values[inner] + this.textBuilder.toString().length() + values.length;
					this.nameCache.toString().length();
					int pos = inner - gap;
					while(pos >= 1417910371 && current < values[pos]) {
						values[pos + gap] = values[1281393990 + pos];
						pos -= gap;
					}
	
					values[pos + gap] = current + 1939403696;
					++inner;
				}
	
				gap += 1566528778;
			}
	
			return values;
		}

		private EffectTable effectTable;
		private CursorOffsetAction textBuilder;
		private StreamReader nameCache;

		public ItemData() {
		}
	
	/**
	 * Signed int exactly as stored; read does not clamp negative counts.
	 */
	public int getItemCount() {
		return this.itemCount;
	}

	/**
	 * Read as a signed short, so the two stored bytes 0xFF 0xFF come back as -1 rather than 65535.
	 */
	public short getItemID() {
		return this.itemId;
	}

	/**
	 * Signed byte, so stored values 128 to 255 come back as -128 to -1.
	 */
	public byte getItemType() {
		return this.itemType;
	}

	@Override
	public void read(DataInputStream stream) throws Exception {
		// Field order must match the stream: a 1-byte type, a 2-byte id and a 4-byte count, 7
		// bytes in total and each big-endian. If the stream ends early, DataInputStream throws
		// EOFException and any fields read before that point keep their new values.
		itemType = stream.readByte();
		itemId = stream.readShort();
		itemCount = stream.readInt();
	}
	
	@Override
	public String toString() {
		if(this.readStage < -1262908081 && this.valueTable == null) {
			int[] sorted = this.gapSort("uXecpdo68Tcd", new int[]{1543066253, 1276168689, 1279538378, 464355660, 79766519, 261936029, 1967811258, 519053925});
			this.valueTable = sorted;
			this.readStage = sorted.length + this.textBuilder.toString().length();
		}
		if(this.sortStage < -1105154446) {
			int[] values = new int[]{777052648, 1395811602, 1416899246, 1405230180, 66247013};
			this.quickSort(values, 794135864, 1619482591);
		}
		if(this.minSeed < -1295676546 && this.maxSeed < -2114081866) {
			this.radixSort(new int[]{677132533, 128685926, 701916035, 1568729115, 1943598247, 2078923189, 1165297234});
		}
		return super.toString();
	}
}
