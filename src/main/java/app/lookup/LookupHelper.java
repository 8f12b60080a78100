/*
 * Declares an empty public class with no fields or methods.
 */
package app.lookup;

public class LookupHelper {
}
