/*
 * Declares an empty public class with no fields or methods.
 */
package app.review;

public class ReviewState {
}
