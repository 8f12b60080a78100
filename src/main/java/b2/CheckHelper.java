/*
 * Declares an empty public class with no fields or methods of its own.
 */
package b2;

public class CheckHelper {
}
