/*
 * Marks an EventListener as a callback and adds no methods of its own.
 */
package app.events;

import app.core.EventListener;

public interface Callback extends EventListener {
}
