/*
 * Declares an empty public class with no fields or methods.
 */
package app.records;

public class Converter {
}
