/*
 * RenderState subtype that adds nothing and only passes the hasher up.
 */
package app.collections;

import app.hash.Hasher;

public class DoorState extends RenderState {
    public DoorState(Hasher hasher) {
        super(hasher);
    }
}
