/*
 * An empty class with no fields or methods of its own.
 */
package app.cache;

public class Cache {
}
