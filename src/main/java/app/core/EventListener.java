/*
 * Callback that takes any number of arguments as varargs.
 */
package app.core;

public interface EventListener {
    void invoke(Object... args);
}
