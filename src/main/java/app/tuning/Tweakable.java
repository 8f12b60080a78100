package app.tuning;

/** The tuning package's name for app.data.Tweakable. */
public interface Tweakable extends app.data.Tweakable {
}
