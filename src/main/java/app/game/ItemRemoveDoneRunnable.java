/*
 * Posted to the UI thread after a removal. It notifies the control, then passes the callback
 * through notifyRemoved if one exists.
 */
package app.game;

class ItemRemoveDoneRunnable implements Runnable {

	final ItemRemoveTask task;

	ItemRemoveDoneRunnable(ItemRemoveTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.control.onItemRemoved(EngineBase.instance);
		if (task.callback != null)
			task.control.notifyRemoved(task.callback);
	}
}
