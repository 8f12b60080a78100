/*
 * Declares an empty public class with no fields or methods.
 */
package app.index;

public class IndexTable {
}
