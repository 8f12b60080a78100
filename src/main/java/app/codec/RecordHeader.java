package app.codec;

import app.collections.RenderState;
import app.filter.TileFilter;
import app.frames.Frame;
import app.keys.KeyTable;
import app.records.Marker;
import app.scene.SceneCheck;

import java.io.DataInputStream;

/**
 * Tile filter that takes one frame from the render state and tests its value, by mode, against a
 * second operand, which is either the literal offset or a slot value.
 */
public class RecordHeader extends TileFilter {
    private byte mode;
    private short index;
    private short offset;
    private boolean useIndirect;
    private int stamp = 840361633;
    private KeyTable payload;

    @Override
    protected boolean accept(RenderState renderState) {
        // With useIndirect set, index must be a valid position in renderState.slots. The short is
        // sign-extended, so a stored value of 32768 or above reads as negative and fails the
        // lookup.
        int testValue = useIndirect
                ? renderState.slots[index]
                : offset;
        Frame frame = renderState.takeFrame(true);
        // When no frame is available the record never matches.
        if (frame != null) {
            return SceneCheck.matches(frame.value(), mode, testValue);
        }
        return false;
    }

    /**
     * The stream holds 8 bytes in fixed order: ready (2), mode (1), offset (2), useIndirect (1),
     * index (2). Nothing is tagged, so the writer must use this exact order.
     */
    @Override
    public void read(DataInputStream dataInputStream) throws Exception {
        super.ready = dataInputStream.readShort();
        mode = dataInputStream.readByte();
        offset = dataInputStream.readShort();
        useIndirect = dataInputStream.readBoolean();
        index = dataInputStream.readShort();
    }

    /**
     * Every path returns super.toString(). Building a Describer overwrites the outer stamp and
     * payload.
     */
    @Override
    public String toString() {
        if (stamp < -449653408) {
            if (payload != null) {

                Describer describer = new Describer();
                describer.describe();
            }
        }
        return super.toString();
    }

    class Describer {
        private Marker marker;
        private int seed = 496527663;

        public Describer() {
            stamp = 894462528;
            payload = new KeyTable();
            marker = new Marker();
        }

        public String describe() {
            return payload.toString() + marker.toString() + seed + stamp;
        }
    }
}
