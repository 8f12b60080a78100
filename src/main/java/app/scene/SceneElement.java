/*
 * Abstract base that only requires subclasses to report an integer x and y origin.
 */
package app.scene;

/** Something placed in a scene at an origin. */
public abstract class SceneElement {
    public abstract int getOriginX();

    public abstract int getOriginY();
}
