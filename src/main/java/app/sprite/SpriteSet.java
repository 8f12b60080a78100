package app.sprite;

/** Engine component 9, the host's sprite renderer (service 9). */
public class SpriteSet extends Renderer {
}
