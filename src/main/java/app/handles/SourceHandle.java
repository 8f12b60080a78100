/*
 * Declares an empty public class with no fields or methods.
 */
package app.handles;

public class SourceHandle {
}
