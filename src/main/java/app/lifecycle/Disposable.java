package app.lifecycle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Has a single abstract method, so a lambda or method reference can implement it.
 */
public interface Disposable {

    void dispose();

    /** A Disposable that holds nothing, for its stream helpers. */
    static Disposable getInstance() {
        return () -> { };
    }

    /** Reads the stream to its end and closes it; null when reading fails. */
    default byte[] readBytes(InputStream in) {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = is.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
