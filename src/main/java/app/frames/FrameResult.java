package app.frames;

/** A handler that listeners are registered for. */
public class FrameResult {
}
