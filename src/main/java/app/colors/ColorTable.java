/*
 * An empty class with no fields or methods of its own.
 */
package app.colors;

public class ColorTable {
}
