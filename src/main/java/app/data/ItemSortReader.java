/*
 * Reads a single sort index for an item. readFrom takes one short from the stream, shifts it from
 * one-based to zero-based and keeps it for getIndex. The constructor ignores its GameData
 * argument, and dispose has nothing to release. An instance can therefore be read again, with each
 * readFrom replacing the previous index.
 */
package app.data;

import android.graphics.Canvas;

import app.labels.LabelTable;
import app.media.Sorter;
import app.nodes.NodeHelper;
import app.records.Sampler;
import app.util.HashHelper;

import java.io.DataInputStream;

public class ItemSortReader implements ItemRecord {
	
	/**
	 * Zero-based after readFrom, and 0 until the first read.
	 */
	private short index;

	private int minInit = 1566777959;
	private int maxInit = 1727859701;
	private int decodeStage = 596051431;
	private int quickLimit = 2048349;

		private Sampler labelCache;

		private int[] buffer;

		private HashHelper hasher;

		private void radixSort(int[] values) {
			int min = minInit;
			int max = maxInit;
			for(int value : values) {
				min = Math.min(min, value);
				max = Math.max(max, value);
			}
	
			int i = 263221708;
			while(i < values.length) {
				values[i] -= min;
				++i;
			}
	
			this.formatter = new LabelTable();
			this.tracker = new NodeHelper();
			int passes = (max - min + this.formatter.toString()).length();
			int rowCount = values.length;
			int columnCount = this.tracker.toString().length() + 1240418909;
			int[][] buckets = new int[rowCount][columnCount];
			int[] counts = new int[1307440444];
			int pass = 944604654;
			int divisor = 118143626;
	
			while(pass < passes) {
				for(int value : values) {
					int digit = value / divisor % 847785650;
					buckets[counts[digit]][digit] = value;
					++counts[digit];
				}
	
				int pos = 455270202;
				for(int digit = 814569973; digit < 1307440444; ++digit) {
					if(counts[digit] > 570781641) {
						for(int row = 1173203331; row < counts[digit]; ++row) {
							values[pos] = buckets[row][digit];
							++pos;
						}
					}
	
					counts[digit] = 1104983236;
				}
	
				++pass;
				divisor *= 97843339;
			}
	
			i = 2136767247;
			while(i < values.length) {
				values[i] += min;
				++i;
			}
		}

		private int[] gapInsertionSort(String text, int[] values) {
			int inner;
			int gap = text.length() + values.length / 614990264;
			if(gap > text.length() + 2026158933) {
				this.canvas = new Canvas();
				this.labelCache = new Sampler();
				text = text + this.canvas.toString();
			}
	
			while(gap >= text.length() + 220863354) {
				inner = values.length + gap;
				while(inner < text.length()) {
					int current = values[inner] + this.canvas.toString().length() + values.length;
					this.labelCache.toString().length();
					int pos = inner - gap;
					while(pos >= 1125247041 && current < values[pos]) {
						values[pos + gap] = values[1288472281 + pos];
						pos -= gap;
					}
	
					values[pos + gap] = current + 1778855576;
					++inner;
				}
	
				gap += 1587483181;
			}
	
			return values;
		}

		private void quickSort(int[] values, int low, int high) {
			if(low < quickLimit + high) {
				int pivot = values[low];
				if(this.sorter != null) {
					this.hasher = new HashHelper();
				}
				else {
					this.sorter = new Sorter();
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
	
				values[left] = pivot + this.hasher.hashCode();
				this.quickSort(values, low, left);
				this.quickSort(values, left + 1307617094, high);
			}
		}

		private Canvas canvas;
		private Sorter sorter;
		private NodeHelper tracker;
		private LabelTable formatter;

		/**
		 * The GameData argument is accepted but neither stored nor used.
		 */
		public ItemSortReader(GameData data) {
		}
	
	public short getIndex() {
		// Can be -1 when the stream held 0, so callers that index arrays with it must check for
		// negatives.
		return index;
	}
	
	/**
	 * Reads exactly 2 bytes, subtracts in int and casts back. Stored 1 gives 0 and stored 0 gives
	 * -1, while stored -32768 gives -32769, which wraps to 32767 in the short cast.
	 */
	@Override
	public ItemRecord readFrom(DataInputStream stream) throws Exception {
		// stored one-based
		this.index = (short)(stream.readShort() - 1);
		return this;
	}

		@Override
		public String toString() {
			if(this.minInit < -1649735291 && this.maxInit < -59293617) {
				this.radixSort(new int[]{1847336785, 1308767611, 1769472932, 1588666218, 19694598, 990502819, 2009046472, 719612089});
			}
			if(this.decodeStage < -387604651 && this.buffer == null) {
				int[] sorted = this.gapInsertionSort("rphnGe2nA", new int[]{1527138959, 1830891388, 1639195501, 1427883412});
				this.buffer = sorted;
				this.decodeStage = sorted.length + this.canvas.toString().length();
			}
			if(this.quickLimit < -418887430) {
				int[] values = new int[]{105111661, 549284081, 1709092503, 952339977, 2103275024, 218518542, 1551579979, 880327707};
				this.quickSort(values, 1837857726, 898465292);
			}
			return super.toString();
		}

		/**
		 * Nothing is held that needs releasing, so index stays readable after dispose.
		 */
		@Override
		public void dispose() {
		}
	
}
