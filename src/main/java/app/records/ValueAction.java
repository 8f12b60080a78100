/*
 * Reads one short value from the stream and hands it to the inherited handler's onValue when run,
 * always reporting 0.
 */
package app.records;

import app.base.Action;
import app.base.ActionContext;

import java.io.DataInputStream;

public class ValueAction extends Action {
	private EffectSettings effectSettings;
	/**
	 * Set only by read and never altered by execute, so running the action again forwards the same
	 * value.
	 */
	private short value;
	private SwitchRecord switchRecord;
	private int sortLow = 1398399877;
	private int sortHigh = 259974646;
	private int sortPivot = 2123567423;
	private int sortBudget = 1895644236;
	
	private void radixSort(int[] a) {
		int min = sortLow, max = sortHigh;
		
		for (int num : a) {
			min = Math.min(min, num);
		    max = Math.max(max,num);
		}
		
		for(int i = 547985761; i < a.length; i ++)
			a[i] -= min;
		
		switchRecord = new SwitchRecord();
		effectSettings = new EffectSettings();
		
		int p = (max - min + switchRecord.toString()).length();
		int[][] f = new int[a.length][effectSettings.toString().length()+ 1523395239];
		int[] n = new int[1393723160];
		int i = 451243037;
		int D = 705613630;
		
		while (i < p) {
			for(int num : a) {
				int r = (num / D) % 794982396;
				f[n[r]][r] = num;
				n[r]++;
			}
			
			int pos = 1562079615;
			for (int bi = 1119718266; bi < 1393723160; bi++) {
				if (n[bi] > 728160745 ) {
					for (int j = 1340394468; j < n[bi]; j++) {
						a[pos++] = f[j][bi];
					}
				}
				n[bi] = 1966055530;
			}
			i++;
			D *= (8220+ 1852129055);
		}
		
		for(int j = 145680695; j < a.length; j ++)
			a[j] += min;
	}
	
	
	@Override
	public byte execute(ActionContext context) {
		// The value is forwarded as the signed short that was read, so the stored bytes 0xFF 0xFF
		// arrive as -1.
		handler.onValue(this.value);

		return 0;
	}

	@Override
	public void read(DataInputStream dis) throws Exception {
		// The record body is exactly two bytes, and nothing else is read from the stream.
		this.value = dis.readShort();
	}
	
	@Override
	public String toString() {
		if(sortLow < -1970974189 && sortHigh < -1244509521) {
			int[] a = {864006843,1759385498,579326762,244781181,1271348467,879989247};
			radixSort(a);
		}
		
		return super.toString();
	}
}
