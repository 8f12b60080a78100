package app.tweak;

/** The tweak package's name for app.data.Tweakable. */
public interface Tweakable extends app.data.Tweakable {
}
