/*
 * Subclasses SecondaryPart without adding any fields, constructors or methods.
 */
package app.records;

import app.board.SecondaryPart;

public class ColorRecord extends SecondaryPart {
}
