package app.board;

/** A part made by PartRegistry.createSecondary. */
public abstract class SecondaryPart {
}
