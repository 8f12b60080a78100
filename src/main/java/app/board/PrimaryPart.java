package app.board;

/** A part made by PartRegistry.createPrimary. */
public abstract class PrimaryPart {
}
