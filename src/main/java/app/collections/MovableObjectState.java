/*
 * RenderState subtype that adds nothing and only passes the hasher up.
 */
package app.collections;

import app.hash.Hasher;

public class MovableObjectState extends RenderState {
    public MovableObjectState(Hasher hasher) {
        super(hasher);
    }
}
