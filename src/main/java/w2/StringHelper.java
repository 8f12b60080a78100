/*
 * Declares an empty public class with no fields or methods of its own.
 */
package w2;

public class StringHelper {
}
