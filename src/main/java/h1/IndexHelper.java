/*
 * Declares an empty public class with no fields or methods of its own.
 */
package h1;

public class IndexHelper {
}
