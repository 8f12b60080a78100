/*
 * Declares one reset method that takes nothing and returns nothing.
 */
package u2;

public interface Resettable {
    void reset();
}
