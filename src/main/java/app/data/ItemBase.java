/*
 * Abstract item record built on ItemInfo; each subclass reports its type as a byte.
 */
package app.data;

/** An item record of a given type: the item's info followed by the type's own fields. */
public abstract class ItemBase extends ItemInfo {
    protected ItemBase(GameData data) {
        super(data);
    }

    public abstract byte getItemType();
}
