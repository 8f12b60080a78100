/*
 * Declares an empty public class with no fields or methods.
 */
package app.game;

public class SizeHelper {
}
