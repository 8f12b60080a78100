/*
 * Declares an empty public class with no fields or methods of its own.
 */
package f3;

public class TagHelper {
}
