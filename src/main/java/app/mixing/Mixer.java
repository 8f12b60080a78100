/*
 * Declares an empty public class with no fields or methods.
 */
package app.mixing;

public class Mixer {
}
