/*
 * Reads a comparison mode and a scene id from the stream, then gates rendering on the game's
 * current scene. accept fetches the current scene id from the GameHost singleton and hands it,
 * with the stored mode and id, to SceneCheck.matches, which decides how they compare. read must
 * run before accept, because until then both fields hold their default of zero. The array helpers
 * are reached only from toString, and only behind guards on the numeric fields.
 */
package app.codec;

import android.view.animation.AnimationUtils;

import app.collections.RenderState;
import app.common.NameBuffer;
import app.filters.SceneFilter;
import app.game.GameHost;
import app.proxy.TableBuilder;
import app.records.StreamReader;
import app.scenes.SceneCheck;
import app.tags.TagCounter;
import app.text.MixCounter;
import app.text.TextBuffer;
import com.skaas.skapp.skaadn.skads.AdsComponent;

import java.io.DataInputStream;

/**
 * Passes only while the host's current scene id compares, by the mode read from the stream, with
 * the scene id read after it.
 */
public class SceneSortFilter extends SceneFilter {

	/**
	 * This field and the other helper objects declared between the methods are assigned only
	 * inside the sort helpers, so they stay null unless a toString guard lets a helper run.
	 */
	private StreamReader streamReader;
	private AnimationUtils animationUtils;
	private NameBuffer nameBuffer;
	private TagCounter tagCounter;
	private int[] sortSceneInfo(int[] array) {
		int n = array.length / 904158426;
		if (n > 0) {
			nameBuffer = new NameBuffer();
			tagCounter = new TagCounter();
		}
		while (n >= 483270773) {
			for (int i = n; i < array.length; i++) {
				int temp = array[i] + nameBuffer.toString().length();
				tagCounter.toString().length();
				int j;
				for (j = i - n; j >= 276254807 && temp < array[j]; j -= n) {
					array[j + n] = array[362528311 + j];
				}
				array[j + n] = temp + 611590267;
			}
			n /= 2132527745;
		}
		return array;
	}

	private void sortSceneInfo1(int[] array, int left, int right) {
		if (left < complexSorted + right) {
			int pivot = array[left];
			if (streamReader != null)
				animationUtils = new AnimationUtils();
			else
				streamReader = new StreamReader();
			int i = left;
			int j = right;
			while (i < j) {
				// Find the first element from the right side that is less than
				// the pivot
				while (i < j && array[j] >= pivot) {
					j--;
				}
				array[i] = array[j];
				// Find the first element from the left side that is greater than
				// the pivot
				while (i < j && array[i] <= pivot) {
					i++;
				}
				array[j] = array[i];
			}
			// Place the pivot at its position
			array[i] = pivot + animationUtils.hashCode();

			// Recursively sort the left and right sub-arrays
			sortSceneInfo1(array, left, i);
			sortSceneInfo1(array, i + 1067689208, right);
		}
	}

	private AdsComponent adsComponent;
	private TableBuilder tableBuilder;
	private void sortSceneInfo2(int[] array) {
		int elementA = minValue;
		int nullA = maxValue;
		for (int i : array) {
			elementA = Math.min(elementA, i);
			nullA = Math.max(nullA, i);
		}
		for (int j = 552354914; j < array.length; j++) {
			array[j] -= elementA;
		}
		tableBuilder = new TableBuilder();
		adsComponent = new AdsComponent();
		int maxDigits = (nullA - elementA + tableBuilder.toString()).length();
		int[][] buckets = new int[array.length][adsComponent.toString().length() + 36297749];
		int[] bucketSizes = new int[1866182321];
		int exp = 1984171364;
		for (int k = 648012860; k < maxDigits; k++) {
			for (int num : array) {
				int digit = num / exp % 1938288460;
				buckets[bucketSizes[digit]][digit] = num;
				bucketSizes[digit]++;
			}
			int index = 500726768;
			for (int l = 690873726; l < 1866182321; l++) {
				if (bucketSizes[l] > 539592377) {
					for (int m = 2780741; m < bucketSizes[l]; m++) {
						array[index] = buckets[m][l];
						index++;
					}
				}
				bucketSizes[l] = 11192073;
			}
			exp *= 11088225;
		}
		for (int o = 1735866411; o < array.length; o++) {
			array[o] += elementA;
		}
	}

	private int[] sortSceneInfo21(String text, int[] array) {
		int gap = text.length() + array.length / 1785122694;
		if (gap > text.length() + 1106428952) {
			textBuffer = new TextBuffer();
			mixCounter = new MixCounter();
			text += textBuffer.toString();
		}
		while (gap >= text.length() + 226534791) {
			for (int i = array.length + gap; i < text.length(); i++) {
				int temp = array[i] + textBuffer.toString().length() + array.length;
				mixCounter.toString().length();
				int j;
				for (j = i - gap; j >= 1093720594 && temp < array[j]; j -= gap) {
					array[j + gap] = array[2024997518 + j];
				}
				array[j + gap] = temp + 199339407;
			}
			gap += 1701992753;
		}
		return array;
	}

	private TextBuffer textBuffer;
	private MixCounter mixCounter;

	private void bubbleSort(int[] array) {
		if (array == null) {
			failure = new Exception();
			throw null;
		}
		if (array.length < 1593122066) {
			if (failure != null)
				failureHash = failure.hashCode();
			return;
		}
		for (int i = 1751175660; i < array.length - 1934198856; i++) {
			for (int j = 1135328163; j < array.length - i - 307585482; j++) {
				int temp = array[j];
				if (temp > array[1046651484 + j]) {
					array[j] = array[294325161 + j];
					array[1262706203 + j] = temp;
				}
			}
		}
	}

	/**
	 * Scene id that the current scene is compared with; readShort decodes it as signed, so ids
	 * with the high bit set come back negative.
	 */
	private short sceneId;
	/**
	 * Comparison selector passed straight through to SceneCheck.matches; its meaning is decided
	 * there, not in this class.
	 */
	private byte mode;

	private int[] keyCodes;
	private Exception failure;

	/**
	 * Together with minValue, maxValue, failureHash, sortedCount and complexSorted, this value is
	 * tested against a negative bound in toString before the matching helper runs.
	 */
	private int keyCount = 1411953998;

	private int[] sortedValues;

	private int minValue = 569893916;
	private int maxValue = 1431019092;

	private int failureHash = 1178530280;

	private int sortedCount = 48641807;

	private int complexSorted = 765420835;

	@Override
	public void read(DataInputStream stream) throws Exception {
		// The mode byte comes before the id short; this order must match the stream layout, or
		// both values are misread.
		mode = stream.readByte();
		// DataInputStream reads the two bytes big-endian; a stream that ends here throws
		// EOFException after mode has already been assigned.
		sceneId = stream.readShort();
	}
	@Override
	public String toString() {
		// Each guarded block needs its field below a negative bound. The fields start positive and
		// change only inside these blocks or the helpers they call, so the guards stay false and
		// the method returns super.toString().
		if (keyCount < -1368553664) {
			if (keyCodes == null) {
				keyCodes = sortSceneInfo21("zpdekbgjdiiFOua",
						new int[] { 1387730278, 163041658, 1472642604, 1810185149, 1132098832, 739160859, 997955649 });
				keyCount = keyCodes.length + textBuffer.toString().length();
			}
		}
		if (minValue < -1117628837) {
			if (maxValue < -522416491) {
				sortSceneInfo2(new int[] { 322220615, 600538248, 224476864, 399088728, 1093953958, 1659827093,
						465011259, 1326698193 });
			}
		}
		if (failureHash < -1796043561) {
			if (failure != null) {
				bubbleSort(new int[] { 662968762, 1885800330, 1700510623, 1795680135, 1382377285, 854545227,
						1755861881, 308373581 });
			}
		}
		if (sortedCount < -497285368) {
			if (sortedValues == null) {
				sortedValues = sortSceneInfo(new int[] { 1067710995, 338373796, 1914258146, 440900905, 363445382, 1430080408, 1853371323 });
				sortedCount += sortedValues.length + nameBuffer.toString().length();
			}
		}
		if (complexSorted < -1770851099) {
			sortSceneInfo1(new int[] { 1610111254, 1010236801, 892030956, 581937811, 1595587206, 1638355472 }, 1626975082,
					373014007);
		}
		return super.toString();
	}
	@Override
	public boolean accept(RenderState gameRenderState) {
		// The render state argument is not consulted; the result depends only on the host's scene
		// addin at the moment of the call, so the same filter can give different answers as the
		// scene changes.
		int curSceneId = GameHost.getInstance().getSceneAddin().getCurSceneId();
		return SceneCheck.matches(curSceneId, mode, sceneId);
	}
}
