/*
 * An empty class with no fields or methods of its own.
 */
package app.checksum;

public class ChecksumSource {
}
