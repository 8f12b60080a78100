package app.game;

class PathMoveDoneRunnable implements Runnable {

	final PathMoveTask path;

	PathMoveDoneRunnable(PathMoveTask path) {
		this.path = path;
	}

	@Override
	public void run() {
		// The finish hook always runs. The move notification is sent only when a callback was
		// supplied.
		path.outer.onPathFinished(EngineBase.instance);
		if (path.callback != null)
			path.outer.getListener().send(Control.MOVE_KEY, path.callback);
	}
}
