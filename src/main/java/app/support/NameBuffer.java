/*
 * Declares an empty public class with no fields or methods of its own.
 */
package app.support;

public class NameBuffer {
}
