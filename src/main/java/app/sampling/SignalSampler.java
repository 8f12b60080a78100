/*
 * Declares an empty public class with no fields or methods.
 */
package app.sampling;

public class SignalSampler {
}
