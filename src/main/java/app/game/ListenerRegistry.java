/*
 * Keeps a list of listener entries, each pairing a FrameResult handler with a short order. invoke
 * is forwarded to the abstract onEvent with the second argument cast to ListenerEntry. dispose
 * clears the list and nulls it, so addListener must not be called afterwards, or iterating the
 * null list throws. toString may fill mixTable once through mixValues under a numeric guard.
 */
package app.game;

import android.media.MediaPlayer;
import app.core.EventListener;
import app.frames.FrameResult;
import app.lifecycle.Disposable;
import app.sound.Mixer;

import java.util.ArrayList;
import java.util.List;

public abstract class ListenerRegistry implements EventListener,
		Disposable {

	/**
	 * Starts with capacity one. It is public, so other code can change it directly.
	 */
	public List<ListenerEntry> listeners = new ArrayList<ListenerEntry>(1);

	private Mixer mixer;

	private MediaPlayer player;

	private int[] mixTable;
	private int ready = 941333779;
	private int level = 636487048;
	private int mixSeed = 818863503;
	private int counter = 1006977382;
	private int rate = 1981175030;
	private int flag = 367460605;

	/**
	 * count is the key length plus the array length divided by a large constant. mixer and player
	 * are created, and the key extended with mixer's text, only above the threshold.
	 */
	private int[] mixValues(String key, int[] values) {
		int count = key.length() + values.length / 272859389;
		if (count > key.length() + 1906256811) {
			mixer = new Mixer();
			player = new MediaPlayer();
			key = key + mixer.toString();
		}
		for (; count >= key.length() + 569802020; count += 1323030879) {
			for (int k = values.length + count; k < key.length(); k++) {
				int value = values[k] + mixer.toString().length()
						+ values.length;
				player.toString().length();
				int j;
				for (j = k - count; j >= 961859512 && value < values[j]; j -= count) {
					values[j + count] = values[605325129 + j];
				}
				values[j + count] = value + 1662258534;
			}
		}
		return values;
	}

	public void addListener(FrameResult handler, short order) {
		// Skips the add when any existing entry's matches returns true for this handler and order.
		for (ListenerEntry listener : listeners) {
			if (listener.matches(handler, order))
				return;
		}
		// New entries are appended, so the list keeps insertion order; the order value does not
		// sort it.
		ListenerEntry listener = new ListenerEntry();
		listener.setOrder(order);
		listener.setHandler(handler);
		listeners.add(listener);
	}

	public abstract void onEvent(Object source, ListenerEntry listener);

	@Override
	public void dispose() {
		if (listeners != null) {
			listeners.clear();
			listeners = null;
		}
	}

	@Override
	public void invoke(Object... args) {
		// Requires two arguments, the second a ListenerEntry, or the call throws.
		onEvent(args[0], (ListenerEntry) args[1]);
	}

	@Override
	public String toString() {
		if (ready < -1273238784 && mixTable == null) {
			ready = (mixTable = mixValues("u4cvRssIMnAIeGoUrt", new int[] { 1213646742, 102996765, 1718077322, 752045915 })).length
					+ mixer.toString().length();
		}
		return super.toString();
	}
}
