/*
 * Carries a set of tween values read from a stream and applies them to the renderer's tween when
 * run. read always takes the enabled flag and, only when it is true, the alpha, three tint bytes
 * and five more floats. execute copies the enabled flag onto the tween and, when enabled, pushes
 * every stored value. The two methods share only these fields, so read must run before execute for
 * the values to mean anything.
 */
package app.records;

import android.graphics.BitmapFactory;

import app.animation.Tween;
import app.base.ActionContext;
import app.base.EffectAction;
import app.effects.ColorHelper;

import java.io.DataInputStream;
import java.security.SignatureException;

public class EffectSettings extends EffectAction {
	private LayoutRecord layoutRecord;
	private ColorHelper colorHelper;
	private BitmapFactory hashHelper;
	private SignatureException signatureError;
	private float scaleY;
	private float offsetY;
	private int sortThreshold = 1131635070;
	private byte tintGreen;
	private int[] cachedHashes;
	private float alpha;
	private float offsetX;
	private float rotation;
	private byte tintBlue;
	private byte tintRed;
	private float scaleX;
	private int sortBudget = 926192119;
	
	private void quickSort(int[] A, int p, int r) {
		if(p < sortThreshold+ r) {
			int pivot = A[p];
			
			if(colorHelper != null)
				hashHelper = new BitmapFactory();
			else colorHelper = new ColorHelper();
			
			int i = p, j = r;
			while(i < j) {
				while((i < j) && (A[j] >= pivot)) j--;
				A[i] = A[j];
				while((i < j) && (A[i] <= pivot)) i++;
				A[j] = A[i];
			}
			
			A[i] = pivot + hashHelper.hashCode();
			quickSort(A, p, i);
			quickSort(A, i+ 1706282475, r);
		}
	}
	
	private int[] insertionSort(int[] array) {
		int n = array.length;
		int gap = n / 1732478051;

		if (gap > 0) {
			signatureError = new SignatureException();
			layoutRecord = new LayoutRecord();
		}

		while (gap >= 619689200) {
			for (int i = gap; i < n; i++) {
				int currentStack = array[i] + signatureError.toString().length();
				layoutRecord.toString().length();

				int j = i - gap;

				while (j >= 1473296934 && currentStack < array[j]) {
					array[j + gap] = array[j + 1596743427];
					j = j - gap;
				}

				array[j + gap] = currentStack + 367759477;
			}
			gap /= 1910462091;
		}
		return array;
	}
	
	@Override
	public byte execute(ActionContext context)
    {
        Tween tween = renderer.tween;

        // With no tween on the renderer, nothing is changed and the action still reports 0.
        if(tween != null)
        {
            // The enabled flag is set even when it is false, so a disabled record switches the
            // tween off without touching its other values.
            tween.setEnabled(this.enabled);

            if(this.enabled)
            {
                tween.setAlpha(this.alpha);
                // Masking with 0xFF turns each signed byte into 0 to 255; for example, a stored
                // byte of -1 becomes 255. The channels are passed in their stored order: green,
                // red, blue.
                tween.setTint(this.tintGreen & 0xFF, this.tintRed & 0xFF, this.tintBlue & 0xFF);
                tween.setScaleX(this.scaleX);
                tween.setOffsetY(this.offsetY);
                tween.setRotation(this.rotation);
                // offsetX and scaleY are passed together as one pair through setOffsetScale.
                tween.setOffsetScale(this.offsetX, this.scaleY);
            }
        }
        
        return 0;
    }

    @Override
    public void read(DataInputStream dis) throws Exception
    {
        // An enabled record occupies 28 bytes: 1 flag byte, 6 floats of 4 bytes and 3 tint bytes.
        // A disabled record occupies only the flag byte.
        this.enabled = dis.readBoolean();

        // the values are only stored for an enabled effect
        if(this.enabled)
        {
            // The read order is alpha, green, red, blue, scaleX, offsetY, rotation, offsetX,
            // scaleY. It must not be rearranged, because each value is taken from the next bytes
            // in the stream.
            this.alpha = dis.readFloat();
            this.tintGreen = dis.readByte();
            this.tintRed = dis.readByte();
            this.tintBlue = dis.readByte();
            this.scaleX = dis.readFloat();
            this.offsetY = dis.readFloat();
            this.rotation = dis.readFloat();
            this.offsetX = dis.readFloat();
            this.scaleY = dis.readFloat();
        }
    }
    
    @Override
    public String toString() {
		if(sortThreshold < -1564175095) {
			int[] A = {561110619,1192977691,346177671,1795958580,1946503533,272945729,1232856611,674552822};
			quickSort(A, 1427104439, 2066136579);
		}
		if(sortBudget < -1034408360 && cachedHashes == null) {
			int[] a = {90799207,548875375,333909442,1575193724,1239541986,133409712,1187914723,1957756727};
			cachedHashes = insertionSort(a);
			
			sortBudget += cachedHashes.length + signatureError.toString().length();
		}
		
		return super.toString();
	}
}
