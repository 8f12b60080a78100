/*
 * Action base with an enabled flag and a renderer that is fetched from the current host as each
 * instance is built.
 */
package app.base;

import app.host.GameHost;
import app.sprite.Renderer;

/** An action that changes how its renderer, the host's service 9, draws. */
public abstract class EffectAction extends Action {
    public boolean enabled;
    public Renderer renderer = (Renderer) GameHost.current().getService(9);
}
