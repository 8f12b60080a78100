/*
 * Turns the generic EventListener invoke into a typed dispatch(source, QueuedEvent) for
 * subclasses, casting the second argument. The private quickSort is reached only from toString
 * when limit is below a negative threshold.
 */
package app.game;

import app.animation.AnimationState;
import app.core.EventListener;
import app.ui.Registry;

public abstract class QueueDispatcher implements EventListener {

	@Override
	public void invoke(Object... args) {
        dispatch(args[0], (QueuedEvent) args[1]);
    }

    public abstract void dispatch(Object source, QueuedEvent event);

	private Registry registry;

	private AnimationState helper;

	private int limit = 2134814990;

	/**
	 * Partitions around the first element and recurses on each side. Each call creates helper when
	 * it is absent, and otherwise a new registry.
	 */
	private void quickSort(int[] values, int lo, int hi) {
		if (lo < limit + hi) {
			int pivot = values[lo];
			if (helper != null) {
				registry = new Registry();
			} else {
				helper = new AnimationState();
			}
			int left = lo;
			int right = hi;
			while (left < right) {
				while (left < right && values[right] >= pivot) {
					right--;
				}
				values[left] = values[right];
				while (left < right && values[left] <= pivot) {
					left++;
				}
				values[right] = values[left];
			}
			values[left] = pivot + registry.hashCode();
			quickSort(values, lo, left);
			quickSort(values, left + 145472240, hi);
		}
	}

	@Override
	public String toString() {
		if (limit < -1934194255) {
			quickSort(new int[] { 342994193, 2048295674, 1983762381,
					1574039938, 920676557, 706011711 }, 1929304816, 535757420);
		}
		return super.toString();
	}
}
