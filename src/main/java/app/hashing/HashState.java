/*
 * Declares an empty public class with no fields or methods.
 */
package app.hashing;

public class HashState {
}
