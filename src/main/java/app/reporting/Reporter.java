/*
 * Declares an empty public class with no fields or methods.
 */
package app.reporting;

public class Reporter {
}
