package app.events;

public interface Callback {
    void invoke(Object... vals);
}
