/*
 * Subclasses PrimaryPart without adding any fields, constructors or methods.
 */
package app.parts;

import app.board.PrimaryPart;

public class FillTool extends PrimaryPart {
}
