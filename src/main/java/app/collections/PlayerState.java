/*
 * RenderState subtype that adds nothing and only passes the hasher up.
 */
package app.collections;

import app.hash.Hasher;

public class PlayerState extends RenderState {
    public PlayerState(Hasher hasher) {
        super(hasher);
    }
}
