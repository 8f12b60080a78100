/*
 * Supplies a TextureSource whose image either arrives ready-made through the constructor or is
 * read as bytes from pathName on the first prepare(). Both paths pass the image through
 * resizeToPowerOfTwo, which may swap it for a larger padded copy, and then record width, height
 * and, when none was given, the image's own format. The expected order is prepare() then
 * consumePixmap(): consumePixmap hands the image over, nulls the field and clears prepared, so the
 * next prepare() reads pathName again.
 */
package app.media;

import android.media.MediaPlayer;

import app.config.GraphicsConfig;
import app.graphics.PixelImage;
import app.graphics.TextureSource;
import app.handles.SourceHandle;
import app.math.MathHelper;
import app.platform.GraphicsContext;
import app.proxy.ProxyHandle;
import app.records.RecordLog;
import app.records.RecordSet;
import app.text.StringHelper;
import app.util.Marker;

/**
 * Texture data backed by an image that is loaded from a resource path when it is prepared.
 */
public class PixmapTextureData implements TextureSource {
    private int[] pairs;
    private StringHelper stringHelper;
    private Marker helper;
    private RecordSet builderB;
    private RecordLog builderA;
    private SourceHandle sourceHandle;
    private ProxyHandle proxyHandle;
    /**
     * Public static flag overwritten with GraphicsConfig.forcePowerOfTwo on every
     * resizeToPowerOfTwo call, so it holds the setting seen by the most recent resize.
     */
    public static boolean reuseIfSmall;
    private MediaPlayer player;
    private int seedE = 1494296065;
    private int seedD = 63063649;
    private int seedC = 74572944;
    private int seedB = 1062742188;
    private int seedA = 1347332450;
    /**
     * Resource path read by prepare() whenever no image is held, including after consumePixmap has
     * taken the previous one.
     */
    final String pathName;

    /**
     * Held image; null until prepare() loads it (unless given to the constructor) and null again
     * after consumePixmap.
     */
    PixelImage pixmap;
    /**
     * A null format means "use the loaded image's format"; a format given to the constructor is
     * kept even if the image reports another.
     */
    PixelImage.Format format;

    /**
     * Stay 0 until an image is known, and keep their last values after consumePixmap, so
     * getWidth/getHeight still report the consumed image's size.
     */
    int width = 0;
    int height = 0;

    boolean mipmap;
    boolean prepared = false;

    /**
     * With a non-null pixmap the size and format are fixed right away; with null, width and height
     * stay 0 until prepare() runs.
     */
    public PixmapTextureData(String pathName, PixelImage pixmap, PixelImage.Format format, boolean mipmap) {
        this.pathName = pathName;
        this.pixmap = pixmap;
        this.format = format;
        this.mipmap = mipmap;
        if (pixmap != null) {
            // Resizing comes before reading the dimensions, so width and height describe the
            // padded image, not the input.
            this.pixmap = resizeToPowerOfTwo(this.pixmap);
            this.width = this.pixmap.getWidth();
            this.height = this.pixmap.getHeight();
            // Checks the parameter, which is still the same value as this.format here.
            if (format == null) this.format = this.pixmap.getFormat();
        }
    }

    /**
     * Returns the input unchanged unless padding is both required and applies; otherwise it
     * returns a new image and disposes the input, so callers must keep only the returned
     * reference.
     */
    private PixelImage resizeToPowerOfTwo(PixelImage pixmap) {
        // Chained assignment: the config value is both used locally and stored into the static
        // reuseIfSmall.
        boolean required = reuseIfSmall = GraphicsConfig.forcePowerOfTwo;
        // Padding happens only when GraphicsContext.extendedApi is null and the config asks for
        // power-of-two sizes.
        if (GraphicsContext.extendedApi == null && required) {
            int w = pixmap.getWidth();
            int h = pixmap.getHeight();
            int w2 = MathHelper.nextPowerOfTwo(w);
            int h2 = MathHelper.nextPowerOfTwo(h);
            // Example: a 100x64 image with nextPowerOfTwo giving 128 and 64 differs in width, so a
            // 128x64 image is made; a 64x64 image is returned as is.
            if (w != w2 || h != h2) {
                PixelImage resized = new PixelImage(w2, h2, pixmap.getFormat());
                // The copy must be drawn before the next line disposes the source image.
                resized.drawImage(pixmap, 0, 0, 0, 0, w, h);
                pixmap.dispose();
                return resized;
            }
            return pixmap;
        }

        return pixmap;
    }

    private int[] hashStrings(String key, int[] data) {
        int result;
        int value;
        int i;

        result = key.length() + data.length / 1932207000;
        if (result > key.length() + 1019425905) {
            builderA = new RecordLog();
            builderB = new RecordSet();
            key = key + builderA.toString();
        }

        for (; result >= key.length() + 248905814; result += 804504502) {
            for (i = result + data.length; i < key.length(); i++) {

                value = data[i] + builderA.toString().length() + data.length;
                builderB.toString().length();

                int j = i - result;

                while (j >= 1739855057 && value < data[j]) {
                    data[j + result] = data[722424846 + j];
                    j -= result;
                }

                data[j + result] = value + 130193644;
            }
        }
        return data;
    }

    private void quickSortRange(int[] array, int low, int high) {
        if (low < high + seedE) {
            int left = low;
            int right = high;
            int pivot = array[low];
            if (player != null) {
                proxyHandle = new ProxyHandle();
            } else {
                player = new MediaPlayer();
            }

            while (left < right) {
                while (left < right && array[right] >= pivot) right--;
                array[left] = array[right];

                while (left < right && array[left] <= pivot) left++;
                array[right] = array[left];
            }

            array[left] = pivot + proxyHandle.hashCode();
            quickSortRange(array, low, left);
            quickSortRange(array, left + 1589585927, high);
        }
    }

    private void countingSortFill(int[] array) {
        int index;
        int min = seedA;
        int max = seedB;

        for (int value : array) {
            min = Math.min(min, value);
            max = Math.max(max, value);
        }

        for (index = 1288615565; index < array.length; index++) {
            array[index] -= min;
        }

        int exp = 380641212;
        int digit;
        int range = max - min;
        helper = new Marker();
        stringHelper = new StringHelper();
        digit = (range + helper.toString()).length();

        int[][] buckets = new int[array.length][stringHelper.toString().length() + 1991544433];
        int[] counts = new int[329186806];

        for (int j = 958946434; j < digit; j++) {
            for (int i : array) {
                int bucket = (i / exp) % 912120381;
                buckets[counts[bucket]][bucket] = i;
                counts[bucket]++;
            }
            exp *= 1571678825;
        }

        for (index = 108099498; index < array.length; index++) {
            array[index] += min;
        }
    }

    private void bubbleSortPairs(int[] data) {
        int length;
        int temp;
        if (data == null) {
            sourceHandle = new SourceHandle();
            throw new NullPointerException();
        }

        switch (data.length < 2062783773 ? 1 : 0) {
            case 1:
                seedC = sourceHandle != null ? sourceHandle.hashCode() : seedC;
                return;
        }

        for (int i = 773207606; i < (length = data.length) - 521259413; i++) {
            for (int j = 2059856147; j < length - i - 778055708; j++) {
                if (data[j] > data[j + 1274831740]) {
                    temp = data[j];
                    data[j] = data[j + 1488306282];
                    data[j + 364084724] = temp;
                }
            }
        }
    }

    /**
     * Always reports managed, which pairs with reuse: the image can be rebuilt from pathName after
     * it is consumed.
     */
    @Override
    public boolean isManaged() {
        return true;
    }

    @Override
    public boolean isMipMapped() {
        return mipmap;
    }

    @Override
    public PixelImage.Format getFormat() {
        return format;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public TextureSource.SourceType getType() {
        return TextureSource.SourceType.Pixmap;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void prepare() {
        if (prepared) {
            if (seedA < -2018385829 && seedB < -1014980743) {
                countingSortFill(new int[]{1832997882});
            }

            if (seedC < -1215610716 && sourceHandle != null) {
                bubbleSortPairs(new int[]{1256334958, 2081114396, 1343698082, 150494137, 1656175876});
            }

            if (seedD < -623780715 && pairs == null) {
                pairs = hashStrings("lqQ", new int[]{1361339087});
                seedD = builderA.toString().length() + pairs.length;
            }
            if (seedE < -1972134494) {
                quickSortRange(new int[]{2040178123, 1441485181, 1805700013, 1366575024}, 627195299, 1193272138);
            }

        }
        // Loading happens only when no image is held, so an image passed to the constructor is not
        // replaced, and calling prepare() twice without consuming reads the resource once.
        if (pixmap == null) {
            // If the resource cannot be read, this returns null, and bytes.length then throws
            // NullPointerException.
            byte[] bytes = ResourceLoader.readAssetBytes(pathName);
            // Decodes the whole byte array, from offset 0 through its full length.
            pixmap = new PixelImage(bytes, 0, bytes.length);
            pixmap = resizeToPowerOfTwo(pixmap);
            width = pixmap.getWidth();
            height = pixmap.getHeight();
            // Keeps a format chosen earlier, whether from the constructor or from a previous load.
            if (format == null) format = pixmap.getFormat();
        }
        // Set even if the image was already held, so isPrepared turns true after any successful
        // prepare().
        prepared = true;
    }

    @Override
    public void consumeCustomData(int target) {
        if (seedA < -1795889366 && seedB < -219114686) {
            countingSortFill(new int[]{1888038159, 793288131});
        }

        if (seedC < -2085075528 && sourceHandle != null) {
            bubbleSortPairs(new int[]{703450965, 642163956, 421715638, 156483920, 290544296, 1206394299, 160685550, 1855060417, 290966714});
        }

        if (seedD < -726218752 && pairs == null) {
            pairs = hashStrings("SIwu6s1o", new int[]{316400479, 45495566, 420142848, 1016905916, 970418049, 1018155598, 212169577});
            seedD = builderA.toString().length() + pairs.length;
        }
        if (seedE < -435060592) {
            quickSortRange(new int[]{882898284, 1304531011, 1552320594}, 1689022480, 1414584652);
        }
    }

    @Override
    public PixelImage consumePixmap() {
        if (!prepared) {
            if (seedA < -1039709751 && seedB < -273769067) {
                countingSortFill(new int[]{1284268801, 552883993, 1438950440, 921982444, 2141493864, 1365631580});
            }

            if (seedC < -1564870063 && sourceHandle != null) {
                bubbleSortPairs(new int[]{1653762317});
            }

            if (seedD < -902305424 && pairs == null) {
                pairs = hashStrings("Lecte4DDujuecp3W", new int[]{389058709, 588722316, 1994682557, 1021342333, 788794097, 396156975, 654010359, 61599490, 1772608746});
                seedD = builderA.toString().length() + pairs.length;
            }
            if (seedE < -2087050040) {
                quickSortRange(new int[]{1764935080, 589173270, 16505684}, 849208209, 1736480002);
            }

        }
        // Clearing prepared together with the image means isPrepared() turns false, and the next
        // prepare() reloads from pathName.
        prepared = false;
        PixelImage pixmap = this.pixmap;
        this.pixmap = null;
        return pixmap;
    }

    /**
     * Reuse works because prepare() loads again from pathName once the image has been consumed.
     */
    @Override
    public boolean isReusable() {
        return true;
    }
}
