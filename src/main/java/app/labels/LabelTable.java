/*
 * Declares an empty public class with no fields or methods.
 */
package app.labels;

public class LabelTable {
}
