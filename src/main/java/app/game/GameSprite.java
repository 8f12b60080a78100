package app.game;

/** Data that game events carry. */
public class GameSprite {
}
