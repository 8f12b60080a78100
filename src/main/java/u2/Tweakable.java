/*
 * Extends app.data.Tweakable with a write method that may throw any Exception.
 */
package u2;

import java.io.DataOutputStream;

/** A Tweakable that can also write itself back. */
public interface Tweakable extends app.data.Tweakable {
    void write(DataOutputStream stream) throws Exception;
}
