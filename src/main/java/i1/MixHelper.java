/*
 * Declares an empty public class with no fields or methods of its own.
 */
package i1;

public class MixHelper {
}
