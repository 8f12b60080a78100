/*
 * Declares an empty public class with no fields or methods.
 */
package app.motion;

public class Motion {
}
