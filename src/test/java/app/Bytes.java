/*
 * Builds binary test input. Each fluent writer appends one big-endian value to an in-memory
 * buffer, and in() reads back everything written so far. Static helpers add an id-tagged render
 * state to a scene and launch GameActivity.
 */
package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.robolectric.Robolectric;

import app.collections.RenderState;
import app.hash.Hasher;
import app.scene.Scene;
import app.start.GameActivity;

/** Test helper: writes record bytes big-endian, and starts the game. */
public final class Bytes {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    /** A plain render state with that id, added to scene. */
    public static RenderState state(Scene scene, int id) {
        RenderState s = new RenderState(new Hasher());
        // The cast keeps only the low 16 bits, so id 70000 becomes 4464.
        s.id = (short) id;
        scene.add(s);
        return s;
    }

    public static GameActivity start() {
        // setup() takes the activity through create, start and resume, so the host from onCreate
        // is installed by the time this returns.
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    private interface Write { void run() throws IOException; }

    private Bytes put(Write w) {
        // Any IOException is rethrown unchecked, so the fluent writers need no throws clause.
        try { w.run(); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public Bytes b(int v) { return put(() -> out.writeByte(v)); }
    public Bytes s(int v) { return put(() -> out.writeShort(v)); }
    public Bytes i(int v) { return put(() -> out.writeInt(v)); }
    public Bytes f(float v) { return put(() -> out.writeFloat(v)); }
    public Bytes z(boolean v) { return put(() -> out.writeBoolean(v)); }
    public Bytes u(String v) { return put(() -> out.writeUTF(v)); }

    public DataInputStream in() {
        // Each call copies the bytes written so far; later writes do not reach a stream that was
        // already returned.
        return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }
}
