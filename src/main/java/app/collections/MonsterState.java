/*
 * RenderState subtype that adds nothing and only passes the hasher up.
 */
package app.collections;

import app.hash.Hasher;

public class MonsterState extends RenderState {
    public MonsterState(Hasher hasher) {
        super(hasher);
    }
}
