/*
 * Get and set one int value; GameData.getSlots returns objects of this type.
 */
package app.data;

/** One stored game value that actions change. */
public interface ValueSlot {
    int getValue();

    void setValue(int value);
}
