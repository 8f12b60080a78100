/*
 * RenderState subtype that adds nothing and only passes the hasher up.
 */
package app.collections;

import app.hash.Hasher;

public class CollisionState extends RenderState {
    public CollisionState(Hasher hasher) {
        super(hasher);
    }
}
