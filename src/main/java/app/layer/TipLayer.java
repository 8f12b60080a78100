/*
 * Declares adding, removing and clearing bound objects, which are themselves TipLayers.
 */
package app.layer;

/** An object that other objects can be bound to. */
public interface TipLayer {
    void addBindingObject(TipLayer object);

    void removeBindingObject(TipLayer object);

    void clearBindingObjects();
}
