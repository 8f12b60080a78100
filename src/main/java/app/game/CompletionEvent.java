package app.game;

/** The event sent when something has finished. */
public class CompletionEvent extends EventData {
}
