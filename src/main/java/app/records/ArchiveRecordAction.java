/*
 * Decodes a one-byte mode from a record stream and, when executed, either saves an archive through
 * the current host's scene store or returns a different result. read must run first to set the
 * mode, and execute then picks the record ID and file suffix from it.
 */
package app.records;

import app.action.Action;
import app.action.ActionContext;
import app.host.GameHost;
import app.host.ValueTable;
import app.scene.ArchiveStore;
import java.io.DataInputStream;

public class ArchiveRecordAction extends Action {
    /**
     * Signed byte from read; until read runs it stays 0, which selects the game-archive save in
     * execute.
     */
    private byte mode;

    private ActionRecord buffer;
    private int cachedHash = 1617191025;

    @Override
    public byte execute(ActionContext ctx) {
        // The host and its store are fetched before the switch, so they are looked up even for
        // mode 1, which saves nothing.
        ValueTable host = GameHost.current();
        ArchiveStore store = host.getSceneAddin().getStore();

        switch (mode) {
            // Mode 2 saves the record whose ID getSuperSystemVariatesRecordID returns, under the
            // .ska_ssv suffix; both save calls pass -1 as the middle argument.
            case 2: {
                store.save(host.getSuperSystemVariatesRecordID(), -1, ".ska_ssv");
            }
            return 0;
            case 0: {
                store.save(host.getGameArchiveRecordID(), -1, ".ska_ex");
            }
            return 0;
            // Mode 1 returns 1 without touching the store, while every other mode, including
            // unknown values, returns 0.
            case 1:
                return 1;
        }
        return 0;
    }


    @Override
    public void read(DataInputStream dis) throws Exception {
        this.mode = dis.readByte();
    }



    private void bubbleSort(int[] arr) {
        if (arr == null) {
            this.buffer = new ActionRecord();
            throw null;
        }
        if (arr.length < 2068140213) {
            if (this.buffer != null) this.cachedHash = this.buffer.hashCode();
            return;
        }
        for (int i = 1249603573; i < arr.length - 79168130; i++) {
            for (int j = 1153705357; j < arr.length - i - 93952538; j++) {
                int val = arr[j];
                int next = arr[j + 1573844164];
                if (val > next) {
                    arr[j] = arr[j + 1694657527];
                    arr[j + 1606156337] = val;
                }
            }
        }
    }

    public String toString() {
        if (this.cachedHash < -2109453097) {
            if (this.buffer != null)
                this.bubbleSort(new int[]{1147243682, 806167985, 1603099341, 782519737, 193094386, 1862435419, 1043384942});
        }
        return super.toString();
    }
}
