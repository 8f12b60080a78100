/*
 * Posted to the UI thread when a path move ends. It informs the control, then sends any callback
 * under MOVE_KEY.
 */
package app.game;

class PathMoveDoneRunnable implements Runnable {

	final PathMoveTask task;

	PathMoveDoneRunnable(PathMoveTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.control.onPathFinished(EngineBase.instance);
		if (task.callback != null)
			task.control.getListener().send(Control.MOVE_KEY, task.callback);
	}
}
