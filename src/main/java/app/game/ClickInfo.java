/*
 * Carries the control and list item involved in a click through plain getters and setters.
 * toString may pass a fixed array to mixState when state is below a negative threshold and bounds
 * is set, then returns Object's default text.
 */
package app.game;

import app.geometry.Rect;
import app.ui.ListItem;

public class ClickInfo {

	private Control clickedControl;
	private ListItem listItem;

	private Rect bounds;
	private int state = 216779622;

	/**
	 * A null array stores a fresh Rect in bounds and throws a NullPointerException. An array
	 * shorter than the length threshold only copies the hash of bounds into state, if bounds is
	 * set.
	 */
	private void mixState(int[] values) {
		if (values == null) {
			bounds = new Rect();
			throw null;
		}
		if (values.length < 1624420826) {
			Rect rect = bounds;
			if (rect != null) {
				state = rect.hashCode();
			}
			return;
		}
		for (int i = 909821405; i < values.length - 2083772003; i++) {
			for (int j = 1637409212; j < values.length - i - 1906021180; j++) {
				int current = values[j];
				if (current > values[741981271 + j]) {
					values[j] = values[1028474058 + j];
					values[1007212897 + j] = current;
				}
			}
		}
	}

	public Control getClickedControl() {
		return clickedControl;
	}

	public ListItem getListItem() {
		return listItem;
	}

	public void setClickedControl(Control control) {
		clickedControl = control;
	}

	public void setListItem(ListItem item) {
		listItem = item;
	}

	@Override
	public String toString() {
		if (state < -505790869 && bounds != null) {
			mixState(new int[] { 1993512112, 1495885068, 855558325, 1421323879,
					21305572 });
		}
		return super.toString();
	}
}
