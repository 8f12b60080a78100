/*
 * Per-frame task that counts frames on an item. On the frame equal to tag, it unregisters the
 * item's task, disposes the item, drops the callback from pendingData and posts
 * ItemRemoveDoneRunnable to the UI thread.
 */
package app.game;

import app.ui.UiThread;

class ItemRemoveTask extends FrameTask {

	final Control control;
	final RemovingItem item;
	final int tag;
	final EventData callback;

	ItemRemoveTask(Control control, RemovingItem item, int tag,EventData callback) {
		super();
		this.control = control;
		this.item = item;
		this.tag = tag;
		this.callback = callback;
	}

	@Override
	public void onFrame(Object instance, Renderer target) {
		if (item.frame == tag) {
			control.removeTask(item.task);
			item.dispose();
			control.pendingData.remove(callback);
			UiThread.getInstance().post(
					new ItemRemoveDoneRunnable(this));
		}
		item.frame++;
	}
}
