/*
 * getCacheSize adds up both directories recursively through sizeOf. clearCache empties them
 * depth-first through deleteContents and leaves the directories themselves in place.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** The app's cache directories (internal and external): their size in MB, and clearing them. */
public class CacheUtils {

    /** Size of the cache in MB, two decimals, e.g. "0.25". */
    public static String getCacheSize(Context context) {
        // getExternalCacheDir can return null, and sizeOf counts that as 0.
        long bytes = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Divides the bytes by 1024 twice, e.g. 262144 bytes gives "0.25"; Locale.US keeps a dot
        // as the separator.
        return String.format(Locale.US, "%.2f", bytes / 1024f / 1024f);
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles returns null for an unreadable directory, which then adds nothing to the
        // total.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory; a
            // failed delete is ignored.
            deleteContents(child);
            child.delete();
        }
    }
}
