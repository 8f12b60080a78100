/*
 * Declares an empty public class with no fields or methods.
 */
package app.nodes;

public class NodeHelper {
}
