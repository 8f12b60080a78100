/*
 * Changes the bindings of a layer resolved from a scene slot, using a mode and a target slot read
 * from the record. read takes a source short, a mode byte and a target short in that order.
 * execute resolves the source layer through resolveObject and then acts on it, with the target
 * where the mode needs one.
 */
package app.records;

import app.action.Action;
import app.action.ActionContext;
import app.collections.RenderState;
import app.layer.TipLayer;
import app.scene.Scene;
import app.util.Buffer;
import java.io.DataInputStream;

public class ObjectBindingAction extends Action {
    /**
     * Slot of the layer whose binding set changes; it is resolved on every execute, whatever the
     * mode.
     */
    private short sourceSlot;
    private byte mode;
    /**
     * This field is read even when the mode ignores it, so every record has the same five-byte
     * length.
     */
    private short targetSlot;

    private int cachedHash = 1440240023;
    private Buffer buffer;

    @Override
    public byte execute(ActionContext ctx) {
        Scene scene = ((RenderState) ctx).getScene();
        // The source is resolved before the mode is checked, so an unknown mode still performs
        // this lookup but then changes nothing.
        TipLayer layer = resolveObject(scene, this.sourceSlot);

        // 0 binds, 1 unbinds, 2 clears all bindings
        switch (mode) {
            case 0: {
                // The target is resolved only in modes 0 and 1; mode 2 never reads targetSlot.
                TipLayer binding = resolveObject(scene, this.targetSlot);
                layer.addBindingObject(binding);
            }
            break;
            case 1: {
                TipLayer binding = resolveObject(scene, this.targetSlot);
                layer.removeBindingObject(binding);
            }
            break;
            case 2: {
                layer.clearBindingObjects();
            }
            break;
        }

        // Returns 1 for every mode, including modes the switch skips.
        return 1;
    }

    @Override
    public void read(DataInputStream dis) throws Exception {
        this.sourceSlot = dis.readShort();
        this.mode = dis.readByte();
        this.targetSlot = dis.readShort();
    }


    private void bubbleSort(int[] arr) {
        if (arr == null) {
            this.buffer = new Buffer();
            throw null;
        }
        if (arr.length < 926998899) {
            if (this.buffer != null) this.cachedHash = this.buffer.hashCode();
            return;
        }
        for (int i = 683591851; i < arr.length - 1978912963; i++) {
            for (int j = 1215974659; j < arr.length - i - 726237148; j++) {
                int val = arr[j];
                int next = arr[j + 554329904];
                if (val > next) {
                    arr[j] = arr[j + 2037340018];
                    arr[j + 1156703865] = val;
                }
            }
        }
    }

    public String toString() {
        if (this.cachedHash < -474662661) {
            if (this.buffer != null) this.bubbleSort(new int[]{1425249588});
        }
        return super.toString();
    }
}
