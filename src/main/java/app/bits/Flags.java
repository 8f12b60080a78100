/*
 * Static helper that is true when any bit of the flag mask is set in flags.
 */
package app.bits;

public final class Flags {
    private Flags() {
    }

    public static boolean isSet(short flags, int flag) {
        return (flags & flag) != 0;
    }
}
