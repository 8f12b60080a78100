/*
 * Declares an empty public class with no fields or methods.
 */
package app.geometry;

public class Tracker {
}
