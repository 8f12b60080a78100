/*
 * RenderState subtype that adds nothing and only passes the hasher up.
 */
package app.collections;

import app.hash.Hasher;

public class NpcState extends RenderState {
    public NpcState(Hasher hasher) {
        super(hasher);
    }
}
