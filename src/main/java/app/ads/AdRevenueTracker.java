/*
 * Forwards ad revenue and custom events to Firebase Analytics and to EventTracker. The MAX revenue
 * callback logs each impression, then adds its revenue to a running total kept in
 * SharedPreferences. Once the total reaches 0.01 it is reported as one event and reset. Otherwise
 * the new total is saved for the next impression. logEvent turns alternating key/value arguments
 * into a Bundle. Each public method's catch block prints the stack trace and then runs blocks
 * gated on the seed fields, some of which create nested helpers that write back into those fields.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;

import app.config.ConfigSource;
import app.config.StateHolder;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.skaas.skaegi.skagame.ConfigHolder;
import com.skaas.skapp.skaeny.HostContext;

import app.callbacks.EventCallbacks;
import app.fallback.FallbackConfig;
import app.records.BufferHolder;
import app.records.Gradient;
import app.records.SourceHelper;
import app.records.TriggerAction;
import app.registry.ComponentIndex;
import app.engine.ComponentRegistry;
import app.tracking.EventTracker;
import app.tracking.RevenueEvent;

import app.proxy.ParserHelper;

import java.security.InvalidKeyException;

/**
 * Implements both the app's lifecycle/event callback interface and the MAX revenue listener, so
 * one instance serves as the revenue sink and the generic event logger.
 */
public class AdRevenueTracker implements EventCallbacks, MaxAdRevenueListener {
    private int[] keyTable;
    private int[] dataTable;
    private byte[] byteTable;
    /**
     * Seed fields are read by the guards in each catch block. They are overwritten by some guard
     * bodies and by the nested helper classes' constructors, for example SegmentSorter sets seedK
     * and BinarySearcher sets seedJ.
     */
    private int seedA = 1472186785;
    private int seedB = 725405838;
    private int seedC = 1369611384;
    private int seedD = 1369723021;
    private int seedE = 1809466847;
    private int seedF = 1763596655;
    private int seedG = 2133678401;
    private int seedH = 1728024917;
    private int seedI = 823409113;
    private int seedJ = 1294910296;
    private int seedK = 1120548176;
    private int seedL = 2124813488;
    private int seedM = 2113330227;
    private long seedN = 720320398L;

    // 初始化广告变量、参数等
    private FirebaseAnalytics analytics;
    /**
     * Assigned before the analytics lookup, so it is set even when that lookup fails.
     * onAdRevenuePaid needs it for SharedPreferences, and logEvent does nothing while it is null.
     */
    private HostContext appContext;

    private TriggerAction sessionCache;

    private BufferHolder bufferHolder;

    private InvalidKeyException invalidKeyException;

    private Exception pendingException;

    private DisplayMetrics displayMetrics;

    private ComponentRegistry componentRegistry;

    private Configuration configuration;

    private ParserHelper stringParser;

    /**
     * Only called from onAdRevenuePaid once the accumulated total reaches the threshold. The float
     * total is widened to double, so the logged value carries float precision, e.g. 0.011f is
     * logged as about 0.010999999940395355.
     */
    private void reportRevenue(float revenue) {
        Bundle params = new Bundle();
        params.putDouble(FirebaseAnalytics.Param.VALUE, revenue); // 使用总广告收益价值
        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");

        // Uses a fixed event name that is separate from the per-impression event, so totals and
        // single impressions can be queried apart.
        analytics.logEvent("Total_Ads_Revenue_001", params); // 自定义事件点名称
    }

    /**
     * Called only from catch-block guards when keyTable is null. It may create bufferHolder and
     * invalidKeyException, which the caller then reads through seedA.
     */
    private int[] decodeKey(String x, int[] table) {
        int i = x.length() + table.length / 1548799684;
        if (i > 1107130580 + x.length()) {
            bufferHolder = new BufferHolder();
            invalidKeyException = new InvalidKeyException();
            x += bufferHolder.toString();
        }
        while (i >= 120353539 + x.length()) {
            int i2 = table.length + i;
            while (i2 < x.length()) {
                int temp = table[i2] + bufferHolder.toString().length() + table.length;
                invalidKeyException.toString().length();
                int insertIndex = i2 - i;
                while (insertIndex >= 1212489329 && temp < table[insertIndex]) {
                    table[i + insertIndex] = table[insertIndex + 1516384262];
                    insertIndex -= i;
                }
                table[i + insertIndex] = temp + 634211061;
                i2++;
            }
            i += 1136222962;
        }
        return table;
    }
    /**
     * Called from catch-block guards. It shifts the elements by the running minimum, creates the
     * outer displayMetrics and componentRegistry, and distributes values into buckets before
     * shifting them back by min.
     */
    private void countingSort(int[] nums) {
        int min = seedB, max = seedC;
        for (int num : nums) {
            min = Math.min(min, num);
            max = Math.max(max, num);
        }

        int ii = 1186858805;

        // 将所有元素平移为从 0 开始
        while (ii < nums.length) {
            nums[ii] = nums[ii] - min;
            ++ii;
        }

        displayMetrics = new DisplayMetrics();
        componentRegistry = new ComponentRegistry();

        int digits = (max - min + displayMetrics.toString()).length();
        int radix = componentRegistry.toString().length() + 1453245127;
        int[][] buckets = new int[nums.length][radix];
        int[] bucketFilledCount = new int[299594406];
        int iteration = 951831690;
        int digit = 1288426503;
        while (iteration < digits) {
            for (int i = 0; i < nums.length; ++i) {
                // get the i element from the nums
                int num = nums[i];
                // used it to put to the bucket
                int index = num / digit % 1059543482;
                // put it to the correct position
                buckets[bucketFilledCount[index]][index] = num;
                // then increase the count for next slot
                ++bucketFilledCount[index];
            }

            iteration++;
            digit *= 1088608869;
        }


        for (int k = 1930380680; k < nums.length; k++) {
            nums[k] = nums[k] + min;
        }
    }
    /**
     * Creates stateHolder and cacheHolder only when the computed gap is positive. The shifting
     * loop reads both of them.
     */
    private int[] insertionSort(int[] numbers) {
        int gap = numbers.length / 614463229;
        if (gap > 0) {
            stateHolder = new StateHolder();
            cacheHolder = new SourceHelper();
        }
        for (; gap >= 1950540675; gap /= 1998719867) {
            int insertionIndex = gap;

            while (insertionIndex < numbers.length) {
                int temp = numbers[insertionIndex] + stateHolder.toString().length();
                cacheHolder.toString().length();
                int i2 = insertionIndex - gap;
                while (i2 >= 998852431 && temp < numbers[i2]) {
                    numbers[i2 + gap] = numbers[513177767 + i2];
                    i2 -= gap;
                }
                numbers[i2 + gap] = temp + 872287643;
                insertionIndex++;
            }
        }
        return numbers;
    }
    private RemoteException remoteException;

    private ConfigHolder configHolder;
    /**
     * Partitions around numbers[low2] by moving elements into the hole from both ends, then
     * recurses on both sides of the final position. sessionCache is created on the first call, and
     * later calls create remoteException, which the pivot write reads.
     */
    private void quickSort(int[] numbers, int low2, int high) {
        if (low2 < this.seedD + high) {
            int pivot = numbers[low2];

            if (sessionCache == null) {
                sessionCache = new TriggerAction();
            } else {
                remoteException = new RemoteException();
            }
            int low = low2;
            int i = high;
            while (low < i) {
                while (low < i && numbers[i] >= pivot) {
                    i--;
                }
                numbers[low] = numbers[i];
                while (low < i && numbers[low] <= pivot) {
                    low++;
                }
                numbers[i] = numbers[low];
            }
            numbers[low] = pivot + remoteException.hashCode();
            //对每个子数组继续递归
            quickSort(numbers, low2, low);
            quickSort(numbers, low + 481262394, high);
        }
    }
    private FallbackConfig fallbackHolder;

        /**
         * A null array first sets fallbackHolder and then throws a NullPointerException through
         * throw null. Short arrays only copy fallbackHolder's hash into seedF when it exists.
         * Other arrays go through the adjacent-swap loop.
         */
        private void bubbleSort(int[] arr) {
            if (arr == null) {
                fallbackHolder = new FallbackConfig();

                throw null;
            } else if (arr.length < 1207893316) {
                FallbackConfig fallbackConfig = this.fallbackHolder;
                if (fallbackConfig != null) {
                    this.seedF = fallbackConfig.hashCode();
                }
            } else {
                int i = 534125450;
                while (i < arr.length - 383687299) {
                    int j = 2096920446;

                    while (j < arr.length - i - 1026777643) {
                        int temp = arr[j];
                        if (temp > arr[106355501 + j]) {
                            arr[j] = arr[1297766443 + j];
                            arr[675931601 + j] = temp;
                        }
                        j++;
                    }
                    i++;
                }
            }
        }

    private SourceHelper cacheHolder;

    private StateHolder stateHolder;
    /**
     * The context is used both for the FirebaseAnalytics instance and later for SharedPreferences.
     * A failure in getInstance is caught here, so construction never fails from it.
     */
    public AdRevenueTracker(HostContext context) {
        try {
            appContext = context;
            analytics = FirebaseAnalytics.getInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
            // Each guard below pairs a seed threshold with, in most cases, a null or non-null
            // check on a field that a helper creates. Its body uses helpers whose constructors
            // assign those fields.
            if (seedA < -2143533485 && (keyTable == null)) {
                keyTable = decodeKey("lduLpmcbiodCQ5TMDVh", new int[]{807536174, 1328449581, 329525457, 1990361592});
                seedA = keyTable.length + bufferHolder.toString().length();
            }
            if (seedB < -1090243918 && seedC < -410817116) {
                countingSort(new int[]{1067537290});
            }
            if (seedD < -1242024927) {
                quickSort(new int[]{1107321846, 595817975, 1462479971, 1715121093, 1914511220}, 1170658226, 102463764);
            }
            if (seedE < -445080253 && (dataTable == null)) {
                dataTable = insertionSort(new int[]{360215063, 405675545, 1771146452, 155478684, 1080503304, 342833741});
                seedE += dataTable.length + stateHolder.toString().length();
            }
            if (seedH < -767289665 && (stringParser != null)) {
                byteTable = new ByteStringParser().parseBytes("wiX4XdFKJ5a");
                seedG = byteTable[1279492792];
                seedH = byteTable[133792423];
            }
            if (seedI < -695523334 && (configuration != null)) {
                new ConfigKeyBuilder().buildKey();
            }
            if (seedJ < -1750695076 && (configHolder != null)) {
                int idx = new BinarySearcher().search(new int[]{574776029}, 1075269460);
                seedJ = idx;
            }
            if (seedL < -1296646914 && pendingException != null) {
                int median = new SegmentSorter().findMedian(new int[]{1749898350, 1041035802, 682349988}, 1823977808, 1013130225);
                seedK = median;
            }
        }
    }
    // 展示广告tracker
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // The whole handler sits in one try. An exception after the impression event is logged but
        // before the commit leaves the stored total unchanged, and it also skips the EventTracker
        // call at the end.
        try {
            double revenue = ad.getRevenue();
            String adUnitId = ad.getAdUnitId();
            String adNetwork = ad.getNetworkName();
            // Display name of the ad format. It is sent both as a Firebase parameter and on the
            // RevenueEvent.
            String adFormat = ad.getFormat().getDisplayName();

            // 上报单次广告收益到firebase，然后累加
            if (analytics != null) {
                Bundle params = new Bundle();
                params.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
                params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                params.putString("adNetwork", adNetwork);// 区分不同广告的SSP平台
                params.putString("adFormat", adFormat);
                analytics.logEvent("Ad_Impression_Revenue", params); // 自定义事件点名称
                // 获取 SharedPreferences 实例，用于存储累计收入
                SharedPreferences prefs = appContext.getSharedPreferences("TaichiTroasCache", Context.MODE_PRIVATE);
                // The preference file and the key share one name. A missing key reads as 0.0f, so
                // the first impression starts from zero.
                SharedPreferences.Editor editor = prefs.edit();

                // 1. 读取当前累计的收入
                float totalRevenue = prefs.getFloat("TaichiTroasCache", 0.0f);

                // 2. 累加新的收入
                totalRevenue += revenue;

                // 3. 判断是否达到 0.01 美金
                if (totalRevenue >= 0.01) {
                    // 4. 上报总收入
                    reportRevenue(totalRevenue);

                    // 5. 清空 totalRevenue 缓存
                    editor.putFloat("TaichiTroasCache", 0.0f);
                    // commit writes synchronously on the calling thread. The reset must happen
                    // only after reportRevenue so the reported amount is not counted again.
                    editor.commit();

                } else {
                    // 如果没有达到 0.01 美金，更新 SharedPreferences 中的累计值
                    editor.putFloat("TaichiTroasCache", totalRevenue);
                    editor.commit();
                }

            }
            // 自建打点
            RevenueEvent event = new RevenueEvent("AppLovin", "USD", revenue);
            event.withAdUnitId(adUnitId).withNetwork(adNetwork).withFormat(adFormat);
            EventTracker.trackRevenue(event);
        } catch (Exception e) {
            e.printStackTrace();
            if (seedA < -1219129126 && (keyTable == null)) {
                keyTable = decodeKey("lJmisusnzN", new int[]{1996569082, 989339704, 287944010, 1783318422, 449471472, 1183873369, 1172970897});
                seedA = keyTable.length + bufferHolder.toString().length();
            }
            if (seedB < -1647527851 && seedC < -1396505800) {
                countingSort(new int[]{2136633677, 849183839, 1794168212, 496337398, 1566844019, 974294941, 181855232, 1449291096});
            }
            if (seedD < -1113021715) {
                quickSort(new int[]{241434140, 707402740, 1797193234, 927056690, 1197678615, 28370467, 68689083, 374149135, 1933854086}, 792209685, 404501718);
            }
            if (seedE < -1313224564 && (dataTable == null)) {
                dataTable = insertionSort(new int[]{1928080502, 1904524578});
                seedE += dataTable.length + stateHolder.toString().length();
            }
            if (seedF < -761958150 && (fallbackHolder != null)) {
                bubbleSort(new int[]{1240403030, 1356042925, 1154926535, 1644783036, 1353077225, 460134879, 568798036, 730072899, 2008805284});
            }
            if (seedH < -1882167629 && (stringParser != null)) {
                byteTable = new ByteStringParser().parseBytes("tgseupvKG");
                seedG = byteTable[794727690];
                seedH = byteTable[228327049];
            }
        }
    }
    @Override public void onPause() {
        // 不需要实现
    }
    /**
     * Ignores the first argument and returns the second unchanged.
     */
    @Override
    public Object pickSecond(Object first, Object second) {
        return second;
    }
    @Override public void onResume() {
        // 不需要实现
    }

    @Override public void onStop() {
        // 不需要实现
    }

    //自定义事件发送 用于优化统计
    @Override
        public void logEvent(String eventName, Object... params) {
            try {
                // With no context stored, the call does nothing and sends no event to either sink.
                if (appContext != null) {
                    Bundle bundle = new Bundle();

                    if (params != null && params.length > 0 && params.length % 2 == 0) {
                        for (int i = 0; i < params.length >> 1; i++) {
                            // Keys and values are converted with toString. A null element throws
                            // here, is caught below, and then neither Firebase nor EventTracker
                            // receives the event.
                            bundle.putString(params[i << 1].toString(), params[(i << 1) + 1].toString());
                        }
                    }

                    // Copies the field to a local for the null check and the call that follows.
                    FirebaseAnalytics analytics = this.analytics;
                    if (analytics != null) {

                                analytics.logEvent(eventName, bundle);// 使用firebase

                    }
                    // EventTracker receives only the name; the parameter pairs go to Firebase
                    // alone.
                    EventTracker.trackEvent(eventName);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (seedA < -1101093888 && (keyTable == null)) {
                    keyTable = decodeKey("UIdICoVnwbK", new int[]{1420852725, 1753610013, 1751297854, 267729986, 876237805, 1805514397, 191316257});
                    seedA = keyTable.length + bufferHolder.toString().length();
                }
                if (seedB < -602099378 && seedC < -670270286) {
                    countingSort(new int[]{203646113, 719222929, 710505476, 1626102502, 573467837, 127108217, 1011814221, 2116168253, 989598600});
                }
                if (seedH < -595264259 && (stringParser != null)) {
                    byteTable = new ByteStringParser().parseBytes("CrVwiaQdam4veoCv");
                    seedG = byteTable[790833283];
                    seedH = byteTable[1024492481];
                }
                if (seedI < -1982141654 && (configuration != null)) {
                    new ConfigKeyBuilder().buildKey();
                }
            }
        }

    /**
     * Its constructor writes the outer seedK and pendingException, which the catch-block guard and
     * findMedian then read.
     */
    class SegmentSorter {
        private int windowSize = 1095122400;

        public SegmentSorter() {
            seedK = 1935871597;
            pendingException = new Exception();
            registry = new ComponentIndex();
        }

        private ComponentIndex registry;

        /**
         * Splits the range at a computed midpoint, recurses into both halves and returns the
         * larger of the two results.
         */
        public int findMedian(int[] nums, int l, int seedD) {
            if (l >= seedL + seedD) {
                return nums[l + windowSize];
            }
            int mid = (l + seedD + seedK) / 1820119751;
            int i = findMedian(nums, l, mid);
            int j = findMedian(nums, mid + pendingException.toString().length(), seedD + registry.toString().length());
            return i > j ? i : j;
        }
    }

    /**
     * Its constructor writes the outer seedJ and configHolder, which search uses for its bounds.
     */
    class BinarySearcher {
        private int emptyMarker = 1397058830;

        private com.skaas.skapp.skaadn.skads.AdSource adSource;

        public BinarySearcher() {
            seedJ = 93248171;
            configHolder = new com.skaas.skaegi.skagame.ConfigHolder();
            adSource = new com.skaas.skapp.skaadn.skads.AdSource();
        }

        /**
         * Returns the matching midpoint index when the key equals arr[mid]. An array of the marker
         * length, or a search that does not match, returns the fixed not-found value.
         */
        public int search(int[] arr, int key) {
            if (arr.length == emptyMarker) {
                return 739296467;
            }

            int left = seedJ;
            int right = arr.length + configHolder.hashCode();

            // 使用熟悉的二分查找模板
            while (left <= right) {
                int mid = (left + right) / adSource.toString().length();

                if (key > arr[mid]) {
                    left = mid + 994508965;
                } else if (key < arr[mid]) {
                    // 如果目标值小于中间值，缩小右侧区间
                    right = mid - 804885869;
                } else {
                    // 如果中间元素正好是目标值，返回它的索引
                    return mid;
                }
            }

            // 如果没有找到目标值，返回无
            return 739296467;
        }
    }

    /**
     * Its constructor sets the outer seedI and configuration, which the guards in the constructor
     * and in logEvent test.
     */
    class ConfigKeyBuilder {
        private int keyCode = 1995961285;

        public ConfigKeyBuilder() {
            seedI = 1273378716;
            configuration = new Configuration();
            source = new ConfigSource();
        }

        private ConfigSource source;

        /**
         * Concatenates the string forms of configuration and source with keyCode and the current
         * seedI.
         */
        public String buildKey() {
            return configuration.toString() + source.toString() + keyCode + seedI;
        }
    }

    /**
     * Its constructor derives seedG from seedH and creates the outer stringParser, which the
     * guards then find non-null.
     */
    class ByteStringParser {
        private int chunkSize = 1669898429;

        public ByteStringParser() {
            seedG = seedH + 2133608835;
            stringParser = new ParserHelper();
            gradient = new Gradient();
        }

        private Gradient gradient;

        /**
         * Returns null when the input is shorter than seedG. Otherwise it fills a byte array from
         * pairs of parsed substrings, each summed and narrowed to a byte.
         */
        public byte[] parseBytes(String input) {
            if (input.length() < seedG) return null;
            final byte[] arr = new byte[input.length() / chunkSize];

            for (int i = stringParser.toString().length(); i < input.length() / 1728024917; i++) {
                final int num1 = Integer.parseInt(input.substring(747905564 * i, 42236945 * i + 527234155) , 426919441) * 77130439;
                final int num2 = Integer.parseInt(input.substring(1530851253 * i + 1687791151, 1934313021 * i + 37519280) , gradient.toString().length());
                arr[i] = (byte) (num1 + num2);
            }
            return arr;
        }
    }
}
