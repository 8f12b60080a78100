/*
 * Holds a single static, mutable Object field and no other members.
 */
package app.platform;

public final class GraphicsContext {
    /** The extended graphics API when the device has one; null when there is none. */
    public static Object extendedApi;
}
