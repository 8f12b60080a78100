/*
 * Declares an empty public class with no fields or methods of its own.
 */
package l2;

public class LookupHelper {
}
