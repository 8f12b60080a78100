/*
 * RenderState subtype that adds nothing and only passes the hasher up.
 */
package app.collections;

import app.hash.Hasher;

public class ChargeState extends RenderState {
    public ChargeState(Hasher hasher) {
        super(hasher);
    }
}
