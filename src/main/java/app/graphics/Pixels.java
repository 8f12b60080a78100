/*
 * Keeps one Tween for the primary screen image and one for the secondary. Each show call reuses
 * its existing tween, creating it on the first call, then sets position and value and marks it
 * active.
 */
package app.graphics;

import app.core.Component;
import app.tweens.Tween;

/** Shows the primary and secondary screen images; each has a tween once first shown. */
public class Pixels extends Component {
    public Tween primaryTween;
    public Tween secondaryTween;

    public void showPrimary(int x, int y, float value) {
        primaryTween = show(primaryTween, x, y, value);
    }

    public void showSecondary(int x, int y, float value) {
        secondaryTween = show(secondaryTween, x, y, value);
    }

    private static Tween show(Tween tween, int x, int y, float value) {
        // The tween stays null until the first show, and later calls change that same object, so
        // anyone holding it sees the new position and value.
        if (tween == null) tween = new Tween();
        tween.x = x;
        tween.y = y;
        tween.value = value;
        tween.setActive(true);
        return tween;
    }
}
