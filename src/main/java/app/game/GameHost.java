package app.game;

/** The game package's name for the host. */
public class GameHost extends app.host.GameHost {
}
