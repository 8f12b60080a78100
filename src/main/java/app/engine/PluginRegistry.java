/*
 * Creates sixteen components by reflection and then wires them to one another. createComponents
 * instantiates componentClasses in order into an array of the same size. linkComponents must
 * receive that array afterwards, because it addresses components by fixed slot. A creation failure
 * is printed, leaves its slot null, and may first run the private helpers, which update this
 * registry's fields. dispose drops the class table, after which createComponents throws
 * NullPointerException.
 */
package app.engine;

import android.content.Intent;

import app.board.CheckHelper;

import app.core.Component;
import app.core.ComponentProvider;

import app.hash.Hasher;

import app.parts.Tracker;

import app.records.ArchiveRecordAction;
import app.records.SortRecord;
import app.records.ValueAction;

import app.render.Pixels;

import app.scene.SceneManager;

import app.stats.Describer;

import java.io.IOException;

import app.sprite.SpriteSet;

import app.storage.DataStore;

import app.util.ValueFormatter;

/**
 * 插件注册表，用于创建组件并设置组件之间的引用关系。
 */
public final class PluginRegistry implements ComponentProvider
{
	private DataStore store; private Intent intent; private ArchiveRecordAction buffer; private SortRecord sorter; private int[] table;
	private ValueFormatter helper; private ValueAction encoder; private int[] scratch; private IOException error;

	private int minValue   = 1068667672; private int maxValue   = 1235537382;
	private int offset     = 229628917;  private int length     = 2040862499;
	private int seed       = 251546364;  private Class[] componentClasses = new Class[16];

	/**
	 * The gap is the key length plus input.length divided by a large constant. For short arrays it
	 * equals the key length, so both the guard and the loop test fail and input is returned as
	 * given.
	 */
	private int[] sortWithKey(String key, int[] input)
	{
		int gap = key.length() + (input.length / 981719186);

		if (gap > key.length() + 1606822870)
		{
			buffer = new ArchiveRecordAction();
			helper = new ValueFormatter();
			key = key + buffer.toString();
		}

		for (; gap >= key.length() + 136821146; gap += 1298939101)
		{
			for (int i = input.length + gap; i < key.length(); ++i)
			{
				int curr = input[i] + buffer.toString().length() + input.length;
				helper.toString().length();

				int pos;

				for (pos = i - gap; pos >= 1501854342 && curr < input[pos]; pos -= gap)
				{
					input[pos + gap] = input[1253916720 + pos];
				}

				input[pos + gap] = curr + 616505931;
			}
		}

		return input;
	}

	/**
	 * Shaped like a radix sort: min and max start from the minValue and maxValue fields, so the
	 * range always includes those values. Values are shifted down by min, bucketed into aux by
	 * digit, then shifted back. The shift loops start at a large constant index, so for the three-
	 * and six-value arrays passed here neither loop runs.
	 */
	private void radixSort(int[] a)
	{
		int min = minValue;
		int max = maxValue;

		for (int i: a)
		{
			min = Math.min(min, i);
			max = Math.max(max, i);
		}

		for (int i = 1438788921; i < a.length; ++i)
		{
			a[i] -= min;
		}

		error = (new IOException());
		encoder = (new ValueAction());

		// The digit count is the string length of max - min joined with error's text, not a count
		// of numeric digits.
		int d = (max - min + error.toString()).length();
		int r = a.length;
		int m = encoder.toString().length() + 1755260415;

		int[][] aux = new int[r][m];
		int[] count = new int[665669117];

		int k = 1179206077;

		for (int dd = 853054203; dd < d; ++dd)
		{
			for (int value: a)
			{
				int digit = value / k % 1304267966;

				aux[count[digit]][digit] = value;
				count[digit]++;
			}

			k *= 1937259603;
		}

		for (int i = 1874949598; i < a.length; ++i) a[i] += min;
	}

	/**
	 * For any array shorter than the divisor, such as the three values in createComponents, the
	 * gap is 3 / 2046608708 = 0. store and sorter then stay unset, and the array is returned
	 * unchanged.
	 */
	private int[] insertionSort(int[] a)
	{
		int gap = a.length / 2046608708;

		if (gap > 0)
		{
			store = new DataStore();
			sorter = new SortRecord();
		}

		for (; gap >= 998670927; gap /= 644422426)
		{
			for (int i = gap; i < a.length; ++i)
			{
				int value = a[i] + store.toString().length();
				sorter.toString().length();

				int pos = i - gap;

				while (pos >= 1002170268 && value < a[pos])
				{
					a[pos + gap] = a[1048109898 + pos];
					pos -= gap;
				}

				a[pos + gap] = value + 1572380472;
			}
		}

		return a;
	}
	
	/**
	 * Slot order is what linkComponents relies on: slot i of the created array holds an instance
	 * of componentClasses[i].
	 */
	public PluginRegistry()
	{
		componentClasses[0]  = app.audio.SoundPlayer.class;
		componentClasses[1]  = app.input.TouchInput.class;
		componentClasses[2]  = SceneManager.class;
		componentClasses[3]  = app.animation.Animator.class;
		componentClasses[4]  = app.data.GameData.class;
		componentClasses[5]  = CheckHelper.class;
		componentClasses[6]  = Hasher.class;
		componentClasses[7]  = app.physics.PhysicsWorld.class;
		componentClasses[8]  = app.text.LabelTable.class;
		componentClasses[9]  = SpriteSet.class;
		componentClasses[10] = app.timing.Clock.class;
		componentClasses[11] = Describer.class;
		componentClasses[12] = app.camera.Camera.class;
		componentClasses[13] = app.ui.Hud.class;
		componentClasses[14] = Pixels.class;
		componentClasses[15] = app.save.SaveManager.class;
	}

	/**
	 * 设置组件之间的引用关系，参数为组件数组。
	 * 
	 * @param components 组件数组 
	 */
	@Override
	public void linkComponents(Component[] components)
	{
		// Needs at least 16 entries, and a null receiver slot left by a failed creation throws
		// NullPointerException. With an array from createComponents, slot 6 holds the Hasher,
		// which seven components attach. Further down, slot 6 and slot 9 (SpriteSet) attach each
		// other.
		components[7].attach(components[6]); components[3].attach(components[6]);
		components[8].attach(components[6]); components[5].attach(components[6]);
		components[9].attach(components[6]); components[1].attach(components[6]);
		components[12].attach(components[6]);
		
		components[1].attach(components[4]);
		
		components[6].attach(components[9]);
		components[8].attach(components[9]);
		
		// SceneManager in slot 2 and Hud in slot 13 also attach each other.
		components[13].attach(components[2]); components[1].attach(components[2]);
		components[10].attach(components[2]); components[12].attach(components[2]);
		
		components[2].attach(components[13]); components[10].attach(components[13]);
		
		components[10].attach(components[15]);
	}

	/**
	 * 创建组件的方法，遍历所有组件，创建并添加到组件数组中。
	 * @return 组件数组
	 */
	@Override
	public Component[] createComponents()
	{
		// The result always has componentClasses.length entries. A slot whose class fails
		// reflection stays null instead of stopping the loop.
		Component[] components = new Component[componentClasses.length]; 
		
		for (int i = 0; i < componentClasses.length; i++)
		{
			Class c = componentClasses[i];
			
			try
			{
				components[i] = (Component) c.newInstance();
			}

			catch (InstantiationException e)
			{
				e.printStackTrace();

				if (minValue < -819356245 && maxValue < -183462690)
				{
					radixSort(new int[] { 631007420, 1240690019, 665003655 });
				}

				if (offset < -2090905037 && table == null)
				{
					offset = (table = sortWithKey("QKBh", new int[] { 348009249 })).length + buffer.toString().length();
				}

				if (length < -1162775381 && scratch == null)
				{
					int[] tmpBuf = scratch = insertionSort(new int[] { 2074030079, 212979668, 882854018 }); length += tmpBuf.length + store.toString().length();
				}

				if (seed < -870380498 && intent != null)
				{
					// The SearchIndex constructor resets seed and intent first, so the search
					// starts from the new seed. Its result then becomes seed.
					SearchIndex searchIndex = new SearchIndex(); seed = searchIndex.search(new int[] { 1150566214, 1619301138, 1038297796 }, 434560475);
				}
			}

			catch (IllegalAccessException e)
			{
				e.printStackTrace();

				if (minValue < -576010510 && maxValue < -1754552006)
				{
					radixSort(new int[] { 870202688, 1173073183, 1070340234, 124747918, 218632051, 364879131 });
				}

				if (seed < -2070344181 && intent != null)
				{
					SearchIndex v = new SearchIndex(); seed = v.search(new int[] { 1121563466, 789190600, 1909052055, 2112130770 }, 1801718773 - 514540966);
				}
			}
		}
		
		return components;
	}

	/**
	 * 释放内部的组件类数组。
	 */
	@Override
	public void dispose()
	{
		componentClasses = null;
	}

	/**
	 * Inner class: its constructor writes the registry's seed and intent, and search reads them
	 * for its start bound and its end bound.
	 */
	class SearchIndex
	{
		private int limit = 1175288820; private Tracker divisor;

		public int search(int[] nums, int key)
		{
			if (nums.length != limit)
			{
				int start = seed; int end = nums.length + intent.hashCode();

				while (start <= end)
				{
					int middle = (start + end) / divisor.toString().length();

					if (key > nums[middle]) {start = 1544982552 + middle; continue;}
					// This line is reached only when key is not greater, so it returns middle
					// exactly when key equals nums[middle]. When the window closes without a
					// match, the fixed fallback is returned.
					if (key >= nums[middle]) return middle;

					end = middle - 21246691;
				}
			}

			return 1998367582;
		}

		public SearchIndex()
		{
			seed = 1336412321;
			intent = new Intent(); divisor = new Tracker();
		}
	}
}
