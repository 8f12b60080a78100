package app.action;

/** What an action runs on. */
public interface ActionContext {
}
