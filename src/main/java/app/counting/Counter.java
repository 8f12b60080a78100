/*
 * An empty class with no fields or methods of its own.
 */
package app.counting;

public class Counter {
}
