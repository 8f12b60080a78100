/*
 * Offers static helpers: a bit-flag test on a short, an op-coded blend of an int with a byte
 * operand, and a shift with offset and percentage scale.
 */
package app.math;

/** Flag tests and the value mixing that scripts use. */
public final class AlphaMath {
    private AlphaMath() {
    }

    public static boolean hasFlag(short flags, int flag) {
        // flags is sign-extended to int, so a negative short matches flag 0x8000.
        return (flags & flag) != 0;
    }

    /** Combines value with operand by op: 0 set, 1 add, 2 subtract, 3 multiply, 4 divide, 5 and, 6 or, 7 xor; other ops keep value. */
    public static int blend(byte op, int value, byte operand) {
        switch (op) {
            case 0: return operand;
            case 1: return value + operand;
            case 2: return value - operand;
            case 3: return value * operand;
            // Division by zero returns value unchanged instead of throwing. Other divisions
            // truncate toward zero, so -7 divided by 2 gives -3.
            case 4: return operand == 0 ? value : value / operand;
            case 5: return value & operand;
            case 6: return value | operand;
            case 7: return value ^ operand;
            default: return value;
        }
    }

    /** value shifted left by shift (right when negative), plus offset, times scale / 100. */
    public static int compute(byte shift, int value, int offset, int scale) {
        // A negative shift shifts right with sign: shift -2 turns 20 into 5, and shift 3 turns 20
        // into 160.
        int shifted = shift >= 0 ? value << shift : value >> -shift;
        // The sum is taken as an int, and the multiplication is done in long before dividing by
        // 100. For example, shifted 5, offset 3 and scale 150 give 8 times 150 over 100, which is
        // 12.
        return (int) ((long) (shifted + offset) * scale / 100);
    }
}
