/*
 * Stream-readable, disposable item record whose readFrom returns the filled record.
 */
package app.data;

import app.lifecycle.Disposable;

import java.io.DataInputStream;

public interface ItemRecord extends Disposable {

	ItemRecord readFrom(DataInputStream dataInputStream) throws Exception;
	
}
