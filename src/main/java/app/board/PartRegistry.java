/*
 * Factory that creates primary and secondary parts by index and can be disposed.
 */
package app.board;

/** Creates the engine's parts by index. */
public interface PartRegistry {
    PrimaryPart createPrimary(int idx);

    SecondaryPart createSecondary(int idx);

    void dispose();
}
