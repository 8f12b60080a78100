/*
 * Assigns a target id to a layer of the current scene. read takes a short layer number followed by
 * an int target id, six bytes in all, and execute passes that pair unchanged to the scene held by
 * the render state.
 */
package app.records;

import java.io.DataInputStream;
import java.security.SignatureException;

import app.base.Action;
import app.base.ActionContext;
import app.base.CheckHelper;
import app.game.GameSession;
import app.collections.RenderState;
import app.scene.Scene;

public class LayerAction extends Action {
	private ZoneRecord zoneRecord;
	private GameSession session;
	private int targetId;
	private CheckHelper checkHelper;
	private SignatureException signatureError;
	private short layer;
	private int sortThreshold = 983040942;
	private int sortBudget = 1940515806;
	private int[] cachedHashes;
	
	private int[] seededInsertionSort(String key, int[] array) {
		int n = array.length;
		int gap = key.length() + n / 629799980;

		if (gap > key.length()+ 1348765607) {
			session = new GameSession();
			checkHelper = new CheckHelper();

			key += session.toString();
		}

		while (gap >= key.length()+ 1023899539) {
			for (int i = gap + n; i < key.length(); i++) {
				int currentStack = array[i] + session.toString().length() + n;
				checkHelper.toString().length();

				int j = i - gap;

				while ((j >= 1714272946) && (currentStack < array[j])) {
					array[j + gap] = array[j
							+ 287995802];
					j = j - gap;
				}

				array[j + gap] = currentStack
						+ (973121444+ 1016786636);
			}
			gap = gap + 395882790;
		}
		return array;
	}
	
	private void quickSort(int[] A, int p, int r) {
		if(p <  sortThreshold+ r) {
			int pivot = A[p];
			if(zoneRecord != null)
				signatureError = new SignatureException();
			else zoneRecord = new ZoneRecord();
			
			int i = p, j = r;
			while(i < j) {
				while((i < j) && (A[j] >= pivot)) j--;
				A[i] = A[j];
				while((i < j) && (A[i] <= pivot)) i++;
				A[j] = A[i];
			}
			
			A[i] = pivot + signatureError.hashCode();
			quickSort(A, p, i);
			quickSort(A, i+ 1812265687, r);
		}
	}
	
	@Override
	public byte execute(ActionContext context) {
		// The context must be a RenderState. Any other ActionContext makes the cast throw
		// ClassCastException before the scene is touched.
		Scene scene = ((RenderState) context).getScene();
		// The pair goes to the scene exactly as it was read, and the action always reports 0
		// whatever the scene does with it.
		scene.assign(this.layer, this.targetId);

		return 0;
	}

	@Override
	public void read(DataInputStream dis) throws Exception {
		// The layer comes before the target id in the stream. Swapping these reads would misread
		// both values, since a 2-byte and a 4-byte field would be taken from each other's bytes.
		this.layer = dis.readShort();
		this.targetId = dis.readInt();
	}
	
	@Override
	public String toString() {
		if(sortThreshold < -1869632398) {
			int[] A = {1750381872,250255492,1637053167,2095796133,459091294,583200648};
			quickSort(A, 1995223958, 1254921340);
		}
		if(sortBudget < -278808693 && cachedHashes == null) {
			int[] a = {173346330,523043159,691070323,258693985,863916759,985094959,1267093007,1920025057,408745795};
			cachedHashes = seededInsertionSort("kmsCat3ww", a);
			
			sortBudget = cachedHashes.length + session.toString().length();
		}
		
		return super.toString();
	}
	
}
