package app.game;

import app.ui.UiThread;

/**
 * Counts frames on the item and removes it once its frame counter equals the tag.
 */
class ItemRemoveTask extends FrameTask {

	final Control outer;
	final RemovingItem item;
	final int tag;
	final EventData callback;

	ItemRemoveTask(Control outer, RemovingItem item, int itemTag,EventData callback) {
		super();
		this.outer = outer;
		this.item = item;
		this.tag = itemTag;
		this.callback = callback;
	}

	@Override
	public void onFrame(Object instance, Renderer target) {
		// This is an equality test, so a counter that is already past the tag never triggers
		// removal. The counter keeps incrementing afterwards.
		if (item.frame == tag) {
			outer.removeTask(item.task);
			item.dispose();
			outer.pendingData.remove(callback);
			UiThread.getInstance().post(
					new ItemRemoveDoneRunnable(this));
		}
		item.frame++;
	}
}
