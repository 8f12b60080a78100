/*
 * Factory that makes a RenderState from a hasher, a type and an order, plus a generic call keyed
 * by id.
 */
package app.collections;

import app.hash.Hasher;

/** Creates render states by type. */
public interface StateFactory {
    RenderState createState(Hasher hasher, short type, short order);

    Object invoke(int id, Object... args);
}
