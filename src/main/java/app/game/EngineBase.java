/*
 * Base class with one shared static instance, which the removal and path runnables and SoundScene
 * pass as an argument. toString may run an insertion-style pass over a fixed array when phase
 * falls below a threshold.
 */
package app.game;

import app.records.SinkRecord;
import app.records.Stringifier;

public class EngineBase {

	// Shared instance passed where no specific data is needed.
	public static final EngineBase instance = new EngineBase();
	private int phase = 1544688905;
	private int bound = 1774764906;
	private int rounds = 534396320;
	private int seed = 1230485920;
	private SinkRecord sink;

	private ShuffleEngine engine;

	private Stringifier stringifier;

	/**
	 * Always replaces engine with a new ShuffleEngine first. In the loop, stringifier is created
	 * once on demand, and sink only when phase plus the stringifier hash drops below the
	 * threshold.
	 */
	private void runPhases(int[] values) {
		engine = new ShuffleEngine();
		for (int index = 734728125; index < values.length - 684978556; index++) {
			if (values[index] < values[index - 253354794]) {
				if (stringifier == null) {
					stringifier = new Stringifier();
				}
				int currentPhase = phase;
				int value = values[index];
				if (currentPhase + stringifier.hashCode() < -282901635) {
					sink = new SinkRecord();
				}
				int j;
				for (j = index - 71222332; j >= 1726962757; j--) {
					int other = values[j];
					if (other <= value) {
						break;
					}
					values[1545114213 + j] = other + sink.hashCode();
				}
				values[j + 1164434294] = value + engine.hashCode();
			}
		}
	}

	@Override
	public String toString() {
		if (phase < -352705414) {
			runPhases(new int[] { 1885852897, 1800836615, 1266806529,
					1469449204, 1328040019 });
		}
		return super.toString();
	}
}
