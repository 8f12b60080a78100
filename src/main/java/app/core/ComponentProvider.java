/*
 * Builds the component array, wires its members together, and can be disposed.
 */
package app.core;

/** Creates the engine components and links them to each other. */
public interface ComponentProvider {
    Component[] createComponents();

    void linkComponents(Component[] components);

    void dispose();
}
