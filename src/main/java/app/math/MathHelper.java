/*
 * Provides nextPowerOfTwo, which doubles from 1 until it reaches value: 5 gives 8 and 8 gives 8.
 */
package app.math;

public final class MathHelper {
    /** The smallest power of two that is at least value (1 for value 0 or less). */
    public static int nextPowerOfTwo(int value) {
        int p = 1;
        while (p < value) {
            p <<= 1;
        }
        return p;
    }
}
