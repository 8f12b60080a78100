/*
 * Static holder of the activity, its AssetManager and four string tables, used to read resource
 * bytes and to assemble path strings. initialize() must run first: it stores the activity and
 * assets, then fills the tables from a data file whose name is cut out of AppConfig.resourceKey.
 * Byte reads try a file under the activity's bundle path before the packaged assets, and the
 * stream helpers wrap those bytes in memory. Each append helper writes an optional path part, a
 * table prefix, a value and the matching suffix into the caller's StringBuilder, all looked up by
 * index. release() drops the tables and the cache.
 */
package app.media;

import android.content.res.AssetManager;
import android.os.Environment;

import com.skaas.skapf.skaeny.BaseGameActivity;

import app.lifecycle.AppConfig;
import app.lifecycle.Disposable;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public final class ResourceLoader {

    /**
     * Sixteen entries filled by loadStringTable; entry 0 is put in front of every asset path in
     * readAssetBytes.
     */
    public static String[] pathParts = new String[16];
    /**
     * Read from the file as interleaved pairs, so prefixes[i] and suffixes[i] belong together and
     * wrap the same value.
     */
    public static String[] prefixes = new String[16];
    public static String[] suffixes = new String[16];
    /**
     * Seventeen entries; the helpers below read indexes 2 to 13, 15 and 16, and none reads 0, 1 or
     * 14.
     */
    public static String[] keywords = new String[17];

    private static AssetManager assets;

    /**
     * Arrays as keys use identity equality, so only the same byte[] instance finds an entry again.
     */
    private static HashMap<byte[], String> cache;

    private static long lastUpdate;

    private static BaseGameActivity context;

    /**
     * Built lazily by getDataDir and reset by release().
     */
    private static String dataDir;

    /**
     * cache is dereferenced at once, so this must come after initialize(); afterwards the table
     * helpers have no tables to read.
     */
    public static void release() {
        dataDir = null;
        cache.clear();
        cache = null;
        keywords = null;
        pathParts = null;
        prefixes = null;
        suffixes = null;
    }

    public static AssetManager getAssets() {
        return assets;
    }

    public static void setLastUpdate(long lastUpdate) {
        ResourceLoader.lastUpdate = lastUpdate;
    }

    public static String chooseSecond(String first, String second) {
        return second;
    }

    /**
     * Buffers the whole resource in memory; returns null when readAssetBytes finds nothing.
     */
    public static InputStream openAssetStream(String path) {
        byte[] bytes = readAssetBytes(path);
        if (bytes != null) {
            return new ByteArrayInputStream(bytes);
        }
        return null;
    }

    public static InputStream openDataStream(String folder, String name) {
        byte[] bytes = readDataBytes(folder, name);
        if (bytes != null) {
            return new ByteArrayInputStream(bytes);
        }
        return null;
    }

    public static byte[] readAssetBytes(String path) {
        InputStream is = null;

        try {
            // Example: path "a.png" first looks for <bundle path>/a.png and otherwise for the
            // asset pathParts[0] + "a.png"; the file lookup does not use pathParts[0].
            File f = getFileInContext(path);
            if (f.exists()) {
                is = new FileInputStream(f);
            } else {
                try {
                    is = assets.open(pathParts[0] + path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception ex) {
            try {
                is = assets.open(pathParts[0] + path);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (is != null) {
            return Disposable.getInstance().readBytes(is);
        }
        // Returned when neither the file nor the asset could be opened.
        return null;
    }

    /**
     * The bundle file is looked up by name alone, and the asset by folder + name. No table entry is used
     * here, which is why loadStringTable can read through this before the tables exist.
     */
    public static byte[] readDataBytes(String folder, String name) {
        InputStream is = null;
        try {
            File f = getFileInContext(name);
            if (f.exists()) {
                is = new FileInputStream(f);
            } else {

                is = getAssets().open(folder + name);
            }

        } catch (Exception ex) {
            // Any failure, a missing asset included, is printed and ends with null; the asset is
            // not tried after a file error.
            ex.printStackTrace();
        }
        if (is != null) {
            return Disposable.getInstance().readBytes(is);
        }
        return null;
    }

    public static File getCacheFile(String localUrl) {
        // Only builds the File object; nothing is created or checked on disk.
        return new File(context.getExternalRoot(), localUrl);
    }

    /**
     * context and assets must be set before loadStringTable runs, because the table file is read
     * through getFileInContext and getAssets.
     */
    public static void initialize(BaseGameActivity activity) {
        context = activity;
        assets = activity.getResources().getAssets();
        // The cache has to exist before loadStringTable runs and before release() clears it.
        cache = new HashMap<byte[], String>();
        loadStringTable();
    }

    // Reads the string tables from the data file named by part of the resource key.
    private static void loadStringTable() {
        String cacheKey = AppConfig.resourceKey;
        // Without a key no file is read and every table stays all-null.
        if (cacheKey != null) {
            // Takes the 16 characters at index 8 to 23; a key shorter than 24 characters throws
            // here, outside the try, so the exception leaves initialize().
            String fileName = cacheKey.substring(8, 24);
            try {
                // An empty folder makes the asset name just the file name.
                InputStream is = openDataStream("", fileName);
                if (is != null) {
                    DataInputStream dis = new DataInputStream(is);
                    // The file holds 65 UTF strings in this order: 16 path parts, 16 prefix/suffix
                    // pairs, then 17 keywords; a shorter file ends in a printed EOFException, with
                    // later entries left as they were.
                    for (int i = 0; i < 16; i++) {
                        pathParts[i] = dis.readUTF();
                    }
                    for (int i = 0; i < 16; i++) {
                        prefixes[i] = dis.readUTF();
                        suffixes[i] = dis.readUTF();
                    }
                    for (int i = 0; i < 17; i++) {
                        keywords[i] = dis.readUTF();
                    }
                    dis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static StringBuilder appendPrefix(StringBuilder sb, byte idx) {
        // A missing table or a null entry adds nothing; idx comes from the callers' fixed
        // constants 0 to 15.
        if (prefixes != null) {
            String p = prefixes[idx];
            if (p != null) {
                sb.append(p);
            }
        }
        return sb;
    }

    public static String stripExtension(String path) {
        // Cuts at the last dot: "map.json" gives "map", "a.tar.gz" gives "a.tar", ".cfg" gives "",
        // and "noext", null or "" come back unchanged.
        if (path != null && path.length() > 0) {
            int dot = path.lastIndexOf('.');
            if (dot > -1 && dot < path.length()) {
                return path.substring(0, dot);
            }
            return path;
        }
        return path;
    }

    private static StringBuilder appendSuffix(StringBuilder sb, byte idx) {
        // Only a null entry is skipped; unlike appendPrefix, the suffixes array itself must exist.
        String s = suffixes[idx];
        if (s != null) {
            sb.append(s);
        }
        return sb;
    }

    public static StringBuilder appendPathPart(StringBuilder sb, byte idx) {
        String p = pathParts[idx];
        if (p != null) {
            sb.append(p);
        }
        return sb;
    }

    public static File getFileInContext(String file) {
        return new File(getContextDir(), file);
    }

    public static String getContextDir() {
        return context.getBundlePath();
    }

    public static void deleteCacheFile(String localUrl) {
        File file = getCacheFile(localUrl);
        if (file.exists()) {
            file.delete();
        }
    }

    public static String getDataDir() {
        if (dataDir == null) {
            // Computed once and kept; with package name com.example.game the result is <external
            // storage>/ska/dat/com.example.game/.
            dataDir = Environment.getExternalStorageDirectory().toString() + "/ska/dat/" + context.getPackageName() + "/";
        }
        return dataDir;
    }

    public static StringBuilder appendZeroIndex(StringBuilder sb, int index) {
        // Example: with prefixes[0] = "p" and suffixes[0] = ".s", index 7 appends "p7.s".
        return appendSuffix(appendPrefix(sb, (byte) 0).append(index), (byte) 0);
    }

    public static StringBuilder appendIndexedOne(StringBuilder sb, int index) {
        return appendSuffix(appendPrefix(sb, (byte) 1).append(index), (byte) 1);
    }

    public static StringBuilder appendIndexed(StringBuilder sb, int index) {
        // Appends pathParts[6], prefixes[4], the index, then suffixes[4]; prefix and suffix index
        // differ from the path part index.
        return appendSuffix(appendPrefix(appendPathPart(sb, (byte) 6), (byte) 4).append(index), (byte) 4);
    }

    public static StringBuilder appendIndexedThree(StringBuilder sb, int index) {
        return appendSuffix(appendPrefix(appendPathPart(sb, (byte) 5), (byte) 3).append(index), (byte) 3);
    }

    public static StringBuilder appendIndexedFive(StringBuilder sb, int index) {
        return appendSuffix(appendPrefix(appendPathPart(sb, (byte) 6), (byte) 5).append(index), (byte) 5);
    }

    public static StringBuilder appendIndexedSeven(StringBuilder sb, int index) {
        return appendSuffix(appendPrefix(sb, (byte) 7).append(index), (byte) 7);
    }

    public static StringBuilder appendIndexedEight(StringBuilder sb, int index) {
        // Two path parts come first, 6 then 14, before prefix 8, the index and suffix 8.
        return appendSuffix(appendPrefix(appendPathPart(appendPathPart(sb, (byte) 6), (byte) 14), (byte) 8).append(index), (byte) 8);
    }

    public static StringBuilder appendClassPath(StringBuilder sb, String className) {
        // The extension is removed before wrapping, so "Foo.bin" becomes prefix 11 + "Foo" +
        // suffix 11.
        return appendSuffix(appendPrefix(sb, (byte) 11).append(stripExtension(className)), (byte) 11);
    }

    public static StringBuilder appendNine(StringBuilder sb, String name) {
        return appendSuffix(appendPrefix(appendPathPart(sb, (byte) 7),
                (byte) 9).append(name), (byte) 9);
    }

    public static StringBuilder appendTwo(StringBuilder sb, String name) {
        return appendSuffix(appendPrefix(sb, (byte) 2).append(name), (byte) 2);
    }

    public static StringBuilder appendFourteen(StringBuilder sb, String name) {
        return appendSuffix(appendPrefix(sb, (byte) 14).append(name), (byte) 14);
    }

    public static StringBuilder appendPathTwo(StringBuilder sb, String name) {
        // Path part 8 goes in front of the same prefix 2, name, suffix 2 output that appendTwo
        // writes.
        return appendTwo(appendPathPart(sb, (byte) 8), name);
    }

    public static StringBuilder appendTaggedName(StringBuilder sb, String className) {
        return appendSuffix(appendPrefix(sb, (byte) 15).append(className), (byte) 15);
    }

    public static StringBuilder appendTwelve(StringBuilder sb, String className) {
        return appendSuffix(appendPrefix(sb, (byte) 12).append(className), (byte) 12);
    }

    public static StringBuilder appendThirteen(StringBuilder sb, String className) {
        return appendSuffix(appendPrefix(sb, (byte) 13).append(className), (byte) 13);
    }

    public static StringBuilder appendStrippedPath(StringBuilder sb, String path) {
        return appendSuffix(appendPrefix(sb, (byte) 10).append(stripExtension(path)), (byte) 10);
    }

    public static StringBuilder appendShortTen(StringBuilder sb, short val) {
        // Shares table slot 10 with appendStrippedPath, so both wrap their value in the same
        // prefix and suffix.
        return appendSuffix(appendPrefix(sb, (byte) 10).append(val), (byte) 10);
    }

    public static StringBuilder appendShortEleven(StringBuilder sb, short val) {
        return appendSuffix(appendPrefix(sb, (byte) 11).append(val), (byte) 11);
    }

    public static StringBuilder appendShortSix(StringBuilder sb, short val) {
        // Order: pathParts[6], pathParts[9], prefixes[6], the value, suffixes[6].
        return appendSuffix(
                appendPrefix(
                        appendPathPart(
                                appendPathPart(sb, (byte) 6)
                                , (byte) 9)
                        , (byte) 6)
                        .append(val)
                , (byte) 6);
    }

    public static StringBuilder appendKeywordTwo(StringBuilder sb) {
        // No null check here; StringBuilder.append writes "null" for a missing entry.
        return sb.append(keywords[2]);
    }

    public static StringBuilder appendKeywordThree(StringBuilder sb) {
        return appendPathPart(sb, (byte) 4).append(keywords[3]);
    }

    public static StringBuilder appendKeywordFour(StringBuilder sb) {
        return appendPathPart(sb, (byte) 4).append(keywords[4]);
    }

    public static StringBuilder appendKeywordFive(StringBuilder sb) {
        return appendPathPart(sb, (byte) 5).append(keywords[5]);
    }

    public static StringBuilder appendKeywordSix(StringBuilder sb) {
        return appendPathPart(sb, (byte) 6).append(keywords[6]);
    }

    public static StringBuilder appendKeywordSeven(StringBuilder sb) {
        // Path parts 6 and 10 come before keywords[7]; the next three helpers follow the same
        // shape with parts 11, 12 and 13.
        return appendPathPart(appendPathPart(sb,
                (byte) 6), (byte) 10
        ).append(keywords[7]);
    }

    public static StringBuilder appendKeywordEight(StringBuilder sb) {
        return appendPathPart(appendPathPart(sb,
                (byte) 6), (byte) 11
        ).append(keywords[8]);
    }

    public static StringBuilder appendKeywordNine(StringBuilder sb) {
        return appendPathPart(appendPathPart(sb, (byte) 6),
                (byte) 12).append(keywords[9]);
    }

    public static StringBuilder appendKeywordTen(StringBuilder sb) {
        return appendPathPart(appendPathPart(sb, (byte) 6),
                (byte) 13).append(keywords[10]);
    }

    public static StringBuilder appendKeywordEleven(StringBuilder sb) {
        return appendPathPart(sb, (byte) 7).append(keywords[11]);
    }

    public static StringBuilder appendKeywordTwelve(StringBuilder sb) {
        return appendPathPart(sb, (byte) 7).append(keywords[12]);
    }

    public static StringBuilder appendKeywordThirteen(StringBuilder sb) {
        return appendPathPart(sb, (byte) 7).append(keywords[13]);
    }

    public static StringBuilder appendKeywordFifteen(StringBuilder sb) {
        return appendPathPart(sb, (byte) 1).append(keywords[15]);
    }

    public static StringBuilder appendKeywordSixteen(StringBuilder sb) {
        return appendPathPart(sb, (byte) 1).append(keywords[16]);
    }

}
