package app.game;

/** Data that game events carry; a QueuedEvent, so a QueueDispatcher listener takes it. */
public class EventData extends QueuedEvent {
}
