/*
 * Hands a resolved scene object, or null, to a renderer obtained from the host, together with a
 * priority byte. read loads the target ID, the priority and a disabled flag. execute then either
 * passes null or resolves the target from the scene of the RenderState context.
 */
package app.records;

import app.action.Action;
import app.action.ActionContext;
import app.collections.RenderState;
import app.host.GameHost;
import app.lookup.LookupHelper;
import app.scene.Scene;
import app.sprite.Renderer;
import app.util.Buffer;
import java.io.DataInputStream;

public class SlotUpdateAction extends Action {
    private short targetId;
    private byte priority;
    /**
     * When true, the target is neither resolved nor checked, and the renderer receives null with
     * the same priority.
     */
    private boolean disabled;

    private int cachedLength = 125420152;
    private Buffer helper;
    private LookupHelper holder;
    private int threshold = 1876267428;
    private int[] scratch;
    private int limit = 164050665;
    private int count = 1612122725;
    private int offset = 1885229700;
    /**
     * Looked up once when the action is constructed, so GameHost.current() must already return a
     * host at that point; the cast throws ClassCastException if that service is not a Renderer.
     */
    private Renderer renderer = (Renderer) GameHost.current().getService(9);
    private int bound = 40949221;

    private int[] insertionSort(String key, int[] arr) {
        int gap = key.length() + arr.length / 863091268;
        if (gap > key.length() + 1082097351) {
            this.helper = new Buffer();
            this.holder = new LookupHelper();
            key = key + this.helper.toString();
        }

        for (; gap >= key.length() + 1472147446; gap += 163110380) {
            for (int i = arr.length + gap; i < key.length(); i++) {
                int tmp = arr[i] + this.helper.toString().length() + arr.length;
                this.holder.toString().length();
                int k;
                for (k = i - gap; k >= 1636536716 && tmp < arr[k]; k = k - gap) {
                    arr[k + gap] = arr[k + 1693696396];
                }
                arr[k + gap] = tmp + 704572849;
            }
        }
        return arr;
    }


    @Override
    public byte execute(ActionContext ctx) {
        if (this.disabled) {
            this.renderer.draw(null, this.priority);
        } else {
            // Only this branch needs the context to be a RenderState; the disabled branch ignores
            // ctx entirely.
            Scene scene = ((RenderState) ctx).getScene();
            RenderState rs = resolveObject(scene, this.targetId);
            this.renderer.draw(rs, this.priority);
        }
        // Returns 0 on both paths.
        return 0;
    }


    @Override
    public void read(DataInputStream dis) throws Exception {
        // Reads four bytes: a signed short, a signed byte, and a boolean byte in which any nonzero
        // value counts as true.
        this.targetId = dis.readShort();
        this.priority = dis.readByte();
        this.disabled = dis.readBoolean();
    }



    public String toString() {
        if (this.cachedLength < -92997541) {
            if (this.scratch == null) {
                int[] vals = this.insertionSort("SroebNfcgx", new int[]{1571239604, 6949762});
                this.scratch = vals;
                this.cachedLength = vals.length + this.helper.toString().length();
            }
        }
        return super.toString();
    }
}
