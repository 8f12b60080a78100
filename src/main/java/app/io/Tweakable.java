package app.io;

/** The io package's name for app.data.Tweakable. */
public interface Tweakable extends app.data.Tweakable {
}
