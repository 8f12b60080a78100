/*
 * Single-method callback that receives the short value an action passes on.
 */
package app.base;

/** Takes the value that an action hands on. */
public interface ValueHandler {
    void onValue(short value);
}
