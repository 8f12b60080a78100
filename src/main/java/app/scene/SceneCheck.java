/*
 * Picks one of six int comparisons by a byte mode and applies it to value and operand.
 */
package app.scene;

/** The comparisons that script conditions use, by mode. */
public class SceneCheck {
    /** Modes: 0 equal, 1 not equal, 2 less, 3 less or equal, 4 greater, 5 greater or equal; other modes never match. */
    public static boolean matches(int value, byte mode, int operand) {
        // The byte mode widens to int here, so a mode stored as 0xFF arrives as -1 and falls
        // through to default.
        switch (mode) {
            case 0: return value == operand;
            case 1: return value != operand;
            case 2: return value < operand;
            case 3: return value <= operand;
            case 4: return value > operand;
            case 5: return value >= operand;
            default: return false;
        }
    }
}
