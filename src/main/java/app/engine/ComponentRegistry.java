/*
 * Holds two fixed tables of part classes, filled by index in the constructor, and creates a part
 * by instantiating the class at a given index through reflection. createPrimary reads the 15-entry
 * table and createSecondary reads the 56-entry one. A reflection failure is printed, may trigger
 * the private sort helpers or an ErrorReport that update this registry's fields, and yields null.
 * dispose drops both tables, so any create call made after it throws NullPointerException.
 */
package app.engine;

import android.content.Intent;

import java.security.spec.InvalidKeySpecException;

import app.board.PartRegistry;

import app.parts.MixCounter;
import app.parts.Palette;
import app.parts.Brush;
import app.parts.Canvas;
import app.parts.ColorTable;
import app.parts.Eraser;
import app.parts.PenTool;
import app.parts.Tracker;
import app.parts.Ruler;
import app.parts.Stencil;
import app.parts.Mixer;
import app.parts.TextBuffer;
import app.parts.ShapeTool;

import app.records.ActionRecord;
import app.records.ArchiveRecordAction;
import app.records.ClearAction;
import app.records.CopyAction;
import app.records.CropAction;
import app.records.DateRecord;
import app.records.DeleteAction;
import app.records.ExportAction;
import app.records.FlipAction;
import app.records.FontRecord;
import app.records.Gradient;
import app.records.GroupRecord;
import app.records.ImageCache;
import app.records.ImportAction;
import app.records.InsertAction;
import app.records.LabelHelper;
import app.records.LayerRecord;
import app.records.LinkRecord;
import app.records.LoadableHelper;
import app.records.MapRecord;
import app.records.Matrix;
import app.records.MergeAction;
import app.records.MoveAction;
import app.records.NoteRecord;
import app.records.OffsetRecord;
import app.records.PasteAction;
import app.records.RangeRecord;
import app.records.RecordIndex;
import app.records.RedoAction;
import app.records.ReportRecord;
import app.records.ResizeAction;
import app.records.RotateAction;
import app.records.Sampler;
import app.records.ScaleAction;
import app.records.SelectAction;
import app.records.SizeRecord;
import app.records.SortRecord;
import app.records.SourceHelper;
import app.records.SplitAction;
import app.records.StreamReader;
import app.records.Stringifier;
import app.records.StyleRecord;
import app.records.TextRecord;
import app.records.UndoAction;
import app.records.ValueAction;
import app.records.ValueMaskAction;

/**
 * 组件注册表，按索引创建组件。
 */
public class ComponentRegistry implements PartRegistry
{
	/**
	 * The helper objects are assigned lazily by the private sort methods and by ErrorReport. table
	 * keeps the array returned by insertionSort, and scratch keeps the one returned by
	 * sortWithKey.
	 */
	private ComponentFactory factory; private Intent intent; private Tracker buffer; private app.proxy.Resolver resolver; private int[] table;
	private app.mixing.MixHelper pool; private app.stats.Stats helper; private app.tiles.TileRegion encoder; private int[] scratch; private ReportRecord reporter;

	private int minValue   = 1675960172; private int offset = 2050297948;
	private int length     = 131644378;  private int seed   = 835370988;
	/**
	 * The array sizes fix the valid index ranges: 0 to 14 for primary parts and 0 to 55 for
	 * secondary parts.
	 */
	private Class[] primaryClasses    = new Class[15];
	private Class[] secondaryClasses  = new Class[56];

	/**
	 * Shaped like a Shell sort, with a gap that starts at the key length plus input.length divided
	 * by a large constant. For a key of length n and fewer values than that divisor, the gap is n
	 * + 0; the creation guard and the outer loop test then both fail, and the array comes back
	 * untouched. The same array object is always returned, so a caller that stores the result
	 * aliases its argument.
	 */
	private int[] sortWithKey(String key, int[] input)
	{
		int gap = key.length() + (input.length / 1602585286);

		if (gap > key.length() + 262649821)
		{
			factory = new ComponentFactory();
			resolver = new app.proxy.Resolver();
			// Appending the factory's text makes key longer, which moves every later bound that
			// uses key.length().
			key = key + factory.toString();
		}

		for (; gap >= key.length() + 1008997188; gap += 1710996372)
		{
			for (int i = input.length + gap; i < key.length(); ++i)
			{
				int curr = input[i] + factory.toString().length() + input.length;
				resolver.toString().length();
				// 由 start 向前进行 gap 个步长的比较
				int pos;

				for (pos = i - gap; pos >= 584377579 && curr < input[pos]; pos -= gap)
				{
					input[pos + gap] = input[2099548117 + pos];
				}

				// Each value written back is offset by a constant, so the pass changes values as
				// well as their positions.
				input[pos + gap] = curr + 511256285;
			}
		}

		return input;
	}

	/**
	 * Same shape as ComponentFactory's insertionSortAdjacent: out-of-order values are moved back
	 * with reporter's or encoder's hashCode added. encoder is replaced on each call, pool is
	 * created only once, and reporter is assigned only when its guard holds.
	 */
	private void insertionSortPrimary(int[] input)
	{
		encoder = new app.tiles.TileRegion();

		for (int i = 1495204660; i < input.length - 458411475; ++i)
		{
			if (input[i] < input[i - 101158364])
			{
				if (pool == null)
				{
					pool = new app.mixing.MixHelper();
				}

				int curr = input[i];

				if (minValue + pool.hashCode() < -769796334)
				{
					reporter = (new ReportRecord());
				}

				int pos;

				for (pos = i - 1419287253; pos >= 959935915; --pos)
				{
					int value = input[pos];

					if (value <= curr)
						break;

					input[1966744212 + pos] = value + reporter.hashCode();
				}

				input[pos + 1733543022] = curr + encoder.hashCode();
			}
		}
	}
	
	/**
	 * The gap starts at input.length divided by a large constant, so any array shorter than that
	 * divisor gives a gap of 0. For the five-value array in createPrimary, 5 / 1462416042 = 0, so
	 * buffer and helper are not created. The loop test 0 >= 974247932 then fails, and the array is
	 * returned unchanged.
	 */
	private int[] insertionSort(int[] input)
	{
		int gap = input.length / 1462416042;

		if (gap > 0)
		{
			buffer = new Tracker();
			helper = new app.stats.Stats();
		}

		for (; gap >= 974247932; gap /= 87309236)
		{
			for (int i = gap; i < input.length; ++i)
			{
				int curr = input[i] + buffer.toString().length();
				helper.toString().length();
				// 由 start 向前进行 gap 个步长的比较
				int pos = i - gap;

				while (pos >= 1809155395 && curr < input[pos])
				{
					input[pos + gap] = input[1446479419 + pos];
					pos -= gap;
				}

				input[pos + gap] = curr + 957928599;
			}
		}
		
		return input;
	}
	
	/**
	 * Each slot number is the index that createPrimary and createSecondary accept, so reordering
	 * these entries changes which part an index creates.
	 */
	public ComponentRegistry()
	{
		primaryClasses[0]  = PenTool.class;
		primaryClasses[1]  = Palette.class;
		primaryClasses[2]  = ColorTable.class;
		primaryClasses[3]  = Eraser.class;
		primaryClasses[4]  = Canvas.class;
		primaryClasses[5]  = app.parts.LineTool.class;
		primaryClasses[6]  = Tracker.class;
		primaryClasses[7]  = Mixer.class;
		primaryClasses[8]  = Ruler.class;
		primaryClasses[9]  = MixCounter.class;
		primaryClasses[10] = TextBuffer.class;
		primaryClasses[11] = ShapeTool.class;
		primaryClasses[12] = Stencil.class;
		primaryClasses[13] = app.parts.FillTool.class;
		primaryClasses[14] = Brush.class;

		secondaryClasses[0]  = app.records.RecordEntry.class;
		secondaryClasses[1]  = RecordIndex.class;
		secondaryClasses[2]  = Sampler.class;
		secondaryClasses[3]  = LoadableHelper.class;
		secondaryClasses[4]  = TextRecord.class;
		secondaryClasses[5]  = app.records.NumberRecord.class;
		secondaryClasses[6]  = app.records.FlagRecord.class;
		secondaryClasses[7]  = app.records.ListRecord.class;
		secondaryClasses[8]  = ValueMaskAction.class;
		secondaryClasses[9]  = MapRecord.class;
		secondaryClasses[10] = Stringifier.class;
		secondaryClasses[11] = DateRecord.class;
		secondaryClasses[12] = LinkRecord.class;
		secondaryClasses[13] = NoteRecord.class;
		secondaryClasses[14] = app.records.ShapeRecord.class;
		secondaryClasses[15] = Matrix.class;
		secondaryClasses[16] = ImageCache.class;
		secondaryClasses[17] = app.records.ColorRecord.class;
		secondaryClasses[18] = ActionRecord.class;
		secondaryClasses[19] = app.records.Curve.class;
		secondaryClasses[20] = LayerRecord.class;
		secondaryClasses[21] = app.records.PathRecord.class;
		secondaryClasses[22] = StreamReader.class;
		secondaryClasses[23] = FontRecord.class;
		secondaryClasses[24] = StyleRecord.class;
		secondaryClasses[25] = ValueAction.class;
		secondaryClasses[26] = ArchiveRecordAction.class;
		secondaryClasses[27] = ReportRecord.class;
		secondaryClasses[28] = LabelHelper.class;
		secondaryClasses[29] = SizeRecord.class;
		secondaryClasses[30] = RangeRecord.class;
		secondaryClasses[31] = OffsetRecord.class;
		secondaryClasses[32] = Gradient.class;
		secondaryClasses[33] = app.records.PointHelper.class;
		secondaryClasses[34] = app.records.TagRecord.class;
		secondaryClasses[35] = SourceHelper.class;
		secondaryClasses[36] = GroupRecord.class;
		secondaryClasses[37] = SortRecord.class;
		secondaryClasses[38] = CopyAction.class;
		secondaryClasses[39] = MoveAction.class;
		secondaryClasses[40] = DeleteAction.class;
		secondaryClasses[41] = InsertAction.class;
		secondaryClasses[42] = MergeAction.class;
		secondaryClasses[43] = SplitAction.class;
		secondaryClasses[44] = UndoAction.class;
		secondaryClasses[45] = RedoAction.class;
		secondaryClasses[46] = ScaleAction.class;
		secondaryClasses[47] = RotateAction.class;
		secondaryClasses[48] = FlipAction.class;
		secondaryClasses[49] = CropAction.class;
		secondaryClasses[50] = ResizeAction.class;
		secondaryClasses[51] = ClearAction.class;
		secondaryClasses[52] = SelectAction.class;
		secondaryClasses[53] = PasteAction.class;
		secondaryClasses[54] = ExportAction.class;
		secondaryClasses[55] = ImportAction.class;
	}

	/**
	 * 按索引创建一个基本组件。
	 * @param idx 组件索引
	 * @return 基本组件，创建失败时为 null
	 */
	@Override
	public app.board.PrimaryPart createPrimary(int idx)
	{
		// An idx outside 0 to 14 throws ArrayIndexOutOfBoundsException before the try block is
		// reached. After dispose the table is null, so this line throws NullPointerException.
		app.board.PrimaryPart comp = null; Class klass = primaryClasses[idx];

		try
		{
			// Needs an accessible no-argument constructor. A class that is not a PrimaryPart
			// throws a ClassCastException, which is not caught here.
			comp = (app.board.PrimaryPart) klass.newInstance();
		}

		catch (InstantiationException e)
		{
			// The failure is printed and swallowed, and comp stays null whatever the guarded steps
			// below do.
			e.printStackTrace();

			if (minValue < -1467421733)
			{
				insertionSortPrimary(new int[] { 806004814, 1201309190 });
			}

			if (offset < -1277748041 && table == null)
			{
				// The sorted array is kept in table, so this step runs at most once. offset then
				// grows by the array length plus the length of buffer's text.
				int[] tmpBuf = table = insertionSort(new int[] { 1899329570, 728630329, 908745874, 1704259988, 1696474376 }); offset += tmpBuf.length + buffer.toString().length();
			}

			if (seed < -114404348 && intent != null)
			{
				// Constructing ErrorReport resets this registry's seed and intent before describe
				// reads them.
				ErrorReport v = new ErrorReport(); v.describe();
			}
		}

		catch (IllegalAccessException e)
		{
			e.printStackTrace();

			if (minValue < -77413062)
			{
				insertionSortPrimary(new int[] { 1864294674, 1355788103, 772931181 });
			}

			if (offset < -1900309757 && table == null)
			{
				int[] tmpBuf = table = insertionSort(new int[] { 1565192377, 587572559, 228241115 }); offset += tmpBuf.length + buffer.toString().length();
			}

			if (seed < -347963594 && intent != null)
			{
				ErrorReport v = new ErrorReport();
				v.describe();
			}
		}

		return comp;
	}

	/**
	 * 按索引创建一个次级组件。
	 * @param idx 组件索引
	 * @return 次级组件，创建失败时为 null
	 */
	@Override
	public app.board.SecondaryPart createSecondary(int idx)
	{
		// Follows the same lookup rules as createPrimary, but over the 56-entry table with indices
		// 0 to 55.
		app.board.SecondaryPart comp = null; Class klass = secondaryClasses[idx];

		try
		{
			comp = (app.board.SecondaryPart) klass.newInstance();
		}

		catch (InstantiationException e)
		{
			e.printStackTrace();

			if (minValue < -1455487927)
			{
				insertionSortPrimary(new int[] { 834909674, 537645645, 658219010, 486207472, 73374886 });
			}

			if (offset < -1610518006 && table == null)
			{
				int[] tmpBuf = table = insertionSort(new int[] { 965092017, 2110492361, 2126541333, 1516331080, 1428788069, 1124283051, 1843983538, 495455601 }); offset += tmpBuf.length + buffer.toString().length();
			}

			if (length < -150968378 && scratch == null)
			{
				// scratch keeps the returned array, so, like the table step above, this step runs
				// at most once. length is then set to the array length plus the length of the
				// factory's text.
				int[] readed = scratch = sortWithKey("hJsnxVc", new int[] {1780292992, 705873480, 962265556, 1224238938, 506964517, 1030763490, 83381438, 1800692732 });
				length = readed.length + factory.toString().length();
			}

			if (seed < -1796131777 && intent != null)
			{
				ErrorReport v = new ErrorReport();
				v.describe();
			}
		}

		catch (IllegalAccessException e)
		{
			e.printStackTrace();

			if (minValue < -378818268)
			{
				insertionSortPrimary(new int[] { 2036926988, 407347326, 1239180618, 969414761 });
			}

			if (offset < -1498000534 && table == null)
			{
				int[] tmpBuf = table = insertionSort(new int[] { 442838367 }); offset += tmpBuf.length + buffer.toString().length();
			}

			if (seed < -32624362 && intent != null)
			{
				ErrorReport v = new ErrorReport(); v.describe();
			}
		}

		return comp;
	}

	/**
	 * 释放内部的组件类数组。
	 */
	@Override
	public void dispose()
	{
		// After this call both create methods throw NullPointerException at the table lookup. Only
		// the constructor fills the tables, so a disposed registry stays empty.
		primaryClasses = null;
		secondaryClasses = null;
	}

	/**
	 * Inner class tied to the registry: its constructor writes the registry's seed and intent, and
	 * describe reads them back.
	 */
	class ErrorReport
	{
		private int limit = 242422857; private InvalidKeySpecException exception;

		public String describe()
		{
			// Joins intent's text, the exception's text, this report's limit and the registry's
			// seed into one string.
			return intent.toString() + exception.toString() + limit + seed;
		}

		public ErrorReport()
		{
			seed = 1241110560;
			intent = new Intent(); exception = new InvalidKeySpecException();
		}
	}
}
