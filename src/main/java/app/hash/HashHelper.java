/*
 * Declares an empty public class with no fields or methods.
 */
package app.hash;

public class HashHelper {
}
