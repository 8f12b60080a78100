/*
 * Per-frame task that steps a control along a path's point arrays, placing it at its left and top
 * plus each scaled offset. After the last point it removes the control's moveTask, clears it and
 * posts PathMoveDoneRunnable.
 */
package app.game;

import app.paths.Path;
import app.ui.UiThread;

class PathMoveTask extends FrameTask {

	final Control control;
	final Path path;
	final EventData callback;

	PathMoveTask(Control control, Path path, EventData callback) {
		super();
		this.control = control;
		this.path = path;
		this.callback = callback;
	}

	@Override
	public void onFrame(Object instance, Renderer target) {
		short[] x = path.getXPoints();
		short[] y = path.getYPoints();
		// The index advances before use, and only x's length is checked, so y needs at least as
		// many points. For example, from index 0 on a three-point path, frames place points 1 and
		// 2, and the next frame ends the move.
		control.pathIndex++;
		if (control.pathIndex >= x.length) {
			control.removeTask(control.moveTask);
			control.moveTask = null;
			UiThread.getInstance().post(new PathMoveDoneRunnable(this));
		} else {
			control.setX((int) (control.getLeft() + x[control.pathIndex]
					* control.scaleX));
			control.setY((int) (control.getTop() + y[control.pathIndex]
					* control.scaleY));
		}
	}
}
