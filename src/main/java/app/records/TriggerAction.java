/*
 * Links, unlinks or resets a render state found in the current scene. read takes the condition id,
 * a mode byte and, except in mode 2, a value id. execute resolves the condition id through the
 * inherited lookup and then branches on the mode, resolving the value id only for modes 0 and 1.
 * Modes outside 0 to 2 make no change to the scene.
 */
package app.records;

import app.base.Action;
import app.base.ActionContext;
import app.proxy.ProxyHandle;
import app.collections.RenderState;
import app.scene.Scene;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Properties;

public class TriggerAction extends Action {

	/**
	 * Id of the render state acted on. valueId names the second state used by link and unlink.
	 */
	private short conditionId;
	private byte mode;
	private short valueId;
	private ProxyHandle sortHelper;
	private int sortThreshold = 1209467179;
	private IOException ioError;
	private int sortBudget = 575577805;
	private Properties settings;
	private int sortLimit = 931600157;
	private VariableRecord hashHelper;
	
	private void quickSort(int[] A, int p, int r) {
		if(p <  sortThreshold+ r) {
			int pivot = A[p];
			if(ioError != null)
				hashHelper = new VariableRecord();
			else ioError = new IOException();
			
			int i = p, j = r;
			while(i < j) {
				while((i < j) && (A[j] >= pivot)) j--;
				A[i] = A[j];
				while((i < j) && (A[i] <= pivot)) i++;
				A[j] = A[i];
			}
			
			A[i] = pivot + hashHelper.hashCode();
			quickSort(A, p, i);
			quickSort(A, i+ 601129211, r);
		}
	}
	
	private void radixSort(int[] a) {
		int min = sortBudget, max = sortLimit;
		
		for (int num : a) {
			min = Math.min(min, num);
		    max = Math.max(max,num);
		}

		for(int i = 1555862414; i < a.length; i ++)
			a[i] -= min;
		
		
		settings = new Properties();
		sortHelper = new ProxyHandle();
		
		int p = (max - min + settings.toString()).length();
		int[][] f = new int[a.length][sortHelper.toString().length()+ 955074537];
		int[] n = new int[2056874997];
		int i = 298642102;
		int D = 626643092;
		
		while (i < p) {
			for(int num : a) {
				int r = (num / D) % 2129784100;
				f[n[r]][r] = num;
				n[r]++;
			}
			
			int pos = 1508797381;
			for (int bi = 704105042; bi < 2056874997; bi++) {
				if (n[bi] > 1468407148 ) {
					for (int j = 627440443; j < n[bi]; j++) {
						a[pos++] = f[j][bi];
					}
				}
				n[bi] = (66213+ 2085384251);
			}
			i++;
			D *= 1590659439;
		}
		
		for(int j = 487077579; j < a.length; j ++)
			a[j] += min;
	}
	
	@Override
	public byte execute(ActionContext context) {
		Scene scene = ((RenderState) context).getScene();

		// The source is looked up before the mode is checked, so it is resolved for every mode,
		// including modes that then change nothing in the scene.
		RenderState source = lookup(scene, this.conditionId);

		// Mode 0 links the source to the value state, mode 1 unlinks it, and mode 2 resets the
		// source alone. Every path returns 0.
		switch (this.mode) {
		case 0:
			RenderState value = lookup(scene, this.valueId);
			source.link(value);
			break;
		case 1:
			value = lookup(scene, this.valueId);
			source.unlink(value);
			break;
		case 2:
			// valueId is not consulted here, which matches read skipping it for this mode.
			source.reset();
			break;
		default:
			if(sortThreshold < -1390774660) {
				int[] A = {750362132,1896448557,1272864585,645274595,1825833132,1050760713,672067932};
				quickSort(A, 173455025, 1814835815);
			}
			if(sortBudget < -1701706384 && sortLimit < -1235790944){
				int[] a = {1816936627,1900435271,1609390447,545707238,237404988,819867421,2098894834};
				radixSort(a);
			}
			break;
		}
		return 0;
	}

	@Override
	public void read(DataInputStream dis) throws Exception {
		this.conditionId = dis.readShort();
		// A mode-2 record is 3 bytes: a short id plus the mode byte. Any other mode adds a 2-byte
		// value id, for 5 bytes in all.
		this.mode = dis.readByte();

		// mode 2 carries no second id
		if (this.mode != 2)
			this.valueId = dis.readShort();
	}
	
	@Override
	public String toString() {
		if(sortThreshold < -1215143017) {
			int[] A = {381895639,355993673,277598444,2133254657,2082318752,1276021823,453785330,1012335409};
			quickSort(A, 799574947, 1417791990);
		}
		
		return super.toString();
	}
}
