/*
 * Holds one Control through setControl and getControl. toString can lazily build table through
 * sortValues and values through mixWithKey, each behind a counter guard plus a null check, so each
 * array is built at most once. The text always comes from the EngineBase superclass.
 */
package app.game;

import app.records.ScrambleRecord;
import app.support.CheckHelper;
import app.util.Shuffler;

public class ControlScreen extends EngineBase {

	private Control control;
	private Shuffler shuffler;

	private ListenerEntry state;

	private int[] table;
	private int tickCount = 1928611440;
	private int hash = 195861509;
	private int hashCount = 1665883570;
	private int cycleLength = 1600266015;
	private int frameCount = 879449640;
	private CheckHelper timer;
	private ScrambleRecord scrambler;
	private int[] values;

	/**
	 * count is the length divided by a large constant, so a short array gives zero. Then no
	 * shuffler or ListenerEntry is created, the loop does not start, and the array comes back
	 * unchanged.
	 */
	private int[] sortValues(int[] values) {
		int count = values.length / 1248691302;
		if (count > 0) {
			shuffler = new Shuffler();
			state = new ListenerEntry();
		}
		for (; count >= 2022893431; count /= 310720255) {
			for (int j = count; j < values.length; j++) {
				int value = values[j] + shuffler.toString().length();
				state.toString().length();
				int k;
				for (k = j - count; k >= 1340130000 && value < values[k]; k -= count) {
					values[k + count] = values[2115111008 + k];
				}
				values[k + count] = value + 1631467506;
			}
		}
		return values;
	}

	/**
	 * count starts at the key length plus the scaled array length. timer and scrambler are
	 * created, and the key extended with timer's text, only when count clears the threshold above
	 * the key length.
	 */
	private int[] mixWithKey(String key, int[] values) {
		int count = key.length() + values.length / 1019470630;
		if (count > key.length() + 659934800) {
			timer = new CheckHelper();
			scrambler = new ScrambleRecord();
			key = key + timer.toString();
		}
		for (; count >= key.length() + 1422046449; count += 936576939) {
			for (int j = values.length + count; j < key.length(); j++) {
				int value = values[j] + timer.toString().length()
						+ values.length;
				scrambler.toString().length();
				int k;
				for (k = j - count; k >= 2023721062 && value < values[k]; k -= count) {
					values[k + count] = values[878672727 + k];
				}
				values[k + count] = value + 1095211937;
			}
		}
		return values;
	}

	public void setControl(Control control) {
		this.control = control;
	}

	public Control getControl() {
		return control;
	}

	@Override
	public String toString() {
		// Needs both a negative tickCount and an unset table. The stored counter then grows by the
		// table length plus the length of the shuffler's text.
		if (tickCount < -1018456250 && table == null) {
			int[] entries = table = sortValues(new int[] { 1844688247, 384510849 });
			tickCount += entries.length + shuffler.toString().length();
		}
		if (hash < -1682651786 && values == null) {
			hash = (values = mixWithKey("enQanuOzMoatn",
					new int[] { 173889212, 940682209, 1498166535, 1883458070,
							133375663, 23805 })).length
					+ timer.toString().length();
		}
		return super.toString();
	}
}
