/*
 * Holds one static mutable switch seen by all code; it starts false.
 */
package app.config;

public final class GraphicsConfig {
    /** Set when textures must have power-of-two sizes. */
    public static boolean forcePowerOfTwo;
}
