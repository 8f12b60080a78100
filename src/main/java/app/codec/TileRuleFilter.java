/*
 * Decides from the tile layer whether a screen region passes. read loads an id, a region selector,
 * an invert flag and a list of tile ids. check then picks the selected region from the render
 * state, maps its pixel bounds to the tiles it covers, and scans layer 2 for any listed id.
 * Without invert, finding a listed tile fails the check and finding none passes; with invert the
 * outcome is reversed. The nested ShortParser and the sort helper are reached only from toString
 * behind field guards.
 */
package app.codec;

import android.os.RemoteException;

import app.animation.TileMap;
import app.collections.RenderState;
import app.common.ErrorSource;
import app.filters.TileFilter;
import app.geometry.TileRegion;
import app.keys.KeyTable;
import app.labels.LabelTable;
import app.proxy.TableBuilder;

import java.io.DataInputStream;

public class TileRuleFilter extends TileFilter {

	class ShortParser {
		private LabelTable labelTable;
		private KeyTable keyTable;
		private int divisor = 1635521837;

		public ShortParser() {
			counter = keyCode + 1474989803;
			tableBuilder = new TableBuilder();
			labelTable = new LabelTable();
			keyNameCache = new RemoteException();
			keyTable = new KeyTable();
		}

		public short[] parseShorts(String data, int offset) {
			if (labelTable != null) {
				if (data.length() < labelTable.toString().length()) {
					return null;
				}
			}
			short[] shorts = new short[data.length() / divisor];
			while (counter < keyNameCache.toString().length()) {
				counter++;
				if (divisor == keyCode + 1485466624)
					keyTable = null;
				else
					counter = keyTable.hashCode() + 1659207319;
			}
			for (int i = tableBuilder.toString().length(); i < data.length() / 1302948616; i++) {
				shorts[i] = (short) (Integer.parseInt(
						data.substring(2093052572 * i + offset, 1232760163 * i + 1544494389), 1681147049)
						* 783632250 + Integer.parseInt(data.substring(
						1674590217 * i + 1451782659, 1976753392 * i + 1321930331 + offset),
						labelTable.toString().length())
				+ 136358636
				+ (358100791 + offset + keyTable.toString().length())
				);
			}
			return shorts;
		}

		@Override
		public String toString() {
			String string = labelTable.toString()+keyTable.toString();
			return string;
		}

	}

	private RemoteException keyNameCache;

	private short[] keyCodes;

	private TableBuilder tableBuilder;

	private int errorHash = 379177572;
	
	private long counter = 1302948616L;

	private int keyCode = 2048580985;
	
	/**
	 * Region selector: 0 to 5 choose the first to sixth region of the render state; any other
	 * value makes check return false.
	 */
	private byte kind;
	private boolean invert;
	
	/**
	 * Tile ids to look for; each is widened to short for the comparison, so only tile ids from
	 * -128 to 127 can match.
	 */
	private byte[] blockedIds;

	private ErrorSource errorSource;

	private void bubbleSort(int[] array) {
		if (array == null) {
			errorSource = new ErrorSource();
			throw null;
		}
		if (array.length < 1235066282) {
			if (errorSource != null)
				errorHash = errorSource.hashCode();
			return;
		}
		for (int i = 227109535; i < array.length - 674248191; i++) {
			for (int j = 730575481; j < array.length - i - 1289710067; j++) {
				int temp = array[j];
				if (temp > array[720509401 + j]) {
					array[j] = array[1486612341 + j];
					array[1418521514 + j] = temp;
				}
			}
		}
	}

	@Override
	protected boolean check(RenderState gameRenderState) {
		TileRegion tileRegion;
		switch (kind) {
		case 0:
			tileRegion = gameRenderState.getFirstRegion();
			break;
		case 1:
			tileRegion = gameRenderState.getSecondRegion();
			break;
		case 2:
			tileRegion = gameRenderState.getThirdRegion();
			break;
		case 3:
			tileRegion = gameRenderState.getFourthRegion();
			break;
		case 4:
			tileRegion = gameRenderState.getFifthRegion();
			break;
		case 5:
			tileRegion = gameRenderState.getSixthRegion();
			break;
		default:
			tileRegion = null;
			break;
		}

		if (tileRegion != null) {
			TileMap tileMap = gameRenderState.getTileMap();
			// Right and bottom are treated as exclusive edges, hence the minus one. A region with
			// left 0 and right 32 on 16-pixel tiles spans columns 0 to 31/16 = 1, while right 33
			// would reach column 2.
			int minTileX = tileRegion.left
					/ tileMap.getTileWidth();
			int maxTileX = (tileRegion.getRight() - 1) / tileMap.getTileWidth();
			int minTileY = tileRegion.top / tileMap.getTileHeight();
			int maxTileY = (tileRegion.getBottom()
					- 1)
					/ tileMap.getTileHeight();

			for (int y = minTileY; y <= maxTileY; y++) {
				for (int x = minTileX; x <= maxTileX; x++) {
					// Only layer 2 of the tile map is examined; the first match returns at once,
					// ending the scan.
					short tileID = tileMap.getTile((byte) 2, x, y);

					// With an empty list no tile can match, so the loops fall through to the final
					// return of !invert.
					for (int i = 0; i < blockedIds.length; i++) {
						if (invert) {
							if (tileID == blockedIds[i]) {
								return true;// Tile found
							}
						} else {
							if (tileID == blockedIds[i]) {
								return false;// Tile found
							}
						}
					}
				}
			}

			return !invert;// No listed tile found
		}

		return false;
	}

	
	@Override
	public void read(DataInputStream stream) throws Exception {
		// Field order is short id, byte kind, boolean invert, short count, then count single
		// bytes; a negative count makes the array allocation throw NegativeArraySizeException.
		id = stream.readShort();
		kind = stream.readByte();
		invert = stream.readBoolean();

		short count = stream.readShort();
		blockedIds = new byte[count];
		for (int i = 0; i < count; i++) {
			blockedIds[i] = stream.readByte();
		}
	}

	@Override
	public String toString() {
		// errorHash and counter start positive and change only inside these guarded blocks or code
		// they reach, so the guards stay false and the result is super.toString().
		if (errorHash < -2107304802) {
			if (errorSource != null) {
				bubbleSort(new int[] { 1917571907, 1576196046, 361543864, 800945272, 2023983248 });
			}
		}
		
		if (counter < -1117163242L) {
			if (tableBuilder != null) {
				if (keyNameCache == null) {
					ShortParser shortParser = new ShortParser();
					keyCodes = shortParser.parseShorts("vroUvOoyYJvIPBoau", 1748321921);
					keyCode = keyCodes[146859804];
					if (keyCode < 1289720417) {
						if (shortParser.toString() != null) {
							counter = keyCodes[2085405573] + keyNameCache.hashCode();
						}
					}
				}
			}
		}
		return super.toString();
	}

}
