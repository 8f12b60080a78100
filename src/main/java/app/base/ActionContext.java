package app.base;

/** What an action runs on. */
public interface ActionContext {
}
