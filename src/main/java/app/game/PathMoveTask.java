package app.game;

import app.paths.Path;
import app.ui.UiThread;

/**
 * Moves the control along the path by one point per frame, relative to its left and top and scaled
 * by its factors.
 */
class PathMoveTask extends FrameTask {

	final Control outer;
	final Path source;
	final EventData callback;

	PathMoveTask(Control outer, Path source, EventData callback) {
		super();
		this.outer = outer;
		this.source = source;
		this.callback = callback;
	}

	@Override
	public void onFrame(Object instance, Renderer target) {
		short[] x = source.getXPoints();
		short[] y = source.getYPoints();
		// The index advances before the bounds check. Each frame shows the next point, and the
		// frame after the last point ends the move.
		outer.pathIndex++;
		// Only the x array is checked, so y must be at least as long.
		if (outer.pathIndex >= x.length) {
			outer.removeTask(outer.moveTask);
			outer.moveTask = null;
			// Completion work is posted to the UI thread rather than run inside the frame
			// callback.
			UiThread.getInstance().post(new PathMoveDoneRunnable(this));
		} else {
			// With a fractional scale, the cast drops the fraction of the product.
			int xx = (int) (outer.getLeft() + x[outer.pathIndex]
					* outer.scaleX);
			int yy = (int) (outer.getTop() + y[outer.pathIndex]
					* outer.scaleY);
			outer.setX(xx);
			outer.setY(yy);
		}
	}
}
