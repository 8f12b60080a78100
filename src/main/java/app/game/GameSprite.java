package app.game;

/** A sprite that an AbstractSpriteRenderer is handed to render. */
public class GameSprite {
}
