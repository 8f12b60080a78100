package app.base;

import app.sprite.Renderer;

/** An action that changes how its renderer draws. */
public abstract class EffectAction extends Action {
    public boolean enabled;
    public Renderer renderer;
}
