/*
 * Deletes app storage directories on disk. clearAll runs five fixed targets in order, then each
 * caller-supplied path. Every target goes through deleteRecursively, which removes the contents
 * depth-first and then the directory itself.
 */
package app.asset.io;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

import app.text.StringDecoder;
import app.text.TextDecoder;

public class CacheCleaner {
    public static void clearCacheDir(final Context context) {
        deleteRecursively(context.getCacheDir());
    }

    public static void clearPackageDir(final Context context) {
        deleteRecursively(
                new File(
                        StringDecoder.decode(new byte[]{}, 17)
                                + context.getPackageName()
                                + TextDecoder.decode(new byte[]{}, 167)
                )
        );
    }

    public static void clearPath(final String path) {
        deleteRecursively(
                new File(path)
        );
    }

    public static void clearPackagePath(final Context context) {
        deleteRecursively(
                new File(
                        StringDecoder.decode(new byte[]{}, 79)
                                + context.getPackageName()
                                + TextDecoder.decode(new byte[]{}, 11)
                )
        );
    }

    public static void clearAll(final Context context, final String... cleanPath) {
        clearCacheDir(context);
        clearExternalCache(context);
        clearPackagePath(context);
        clearPackageDir(context);
        clearFilesDir(context);


        for (final String path : cleanPath) {
            clearPath(path);
        }
    }

    /**
     * Does nothing for null, missing or non-directory arguments, so a plain file path given to
     * clearPath is left in place. Each child is handled in its own try, so one failure does not
     * stop the rest of the listing.
     */
    public static void deleteRecursively(final File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                Log.i(TextDecoder.decode(new byte[]{}, 99), TextDecoder.decode(new byte[]{}, 237) + item.getPath());
                try {
                    if (item.isDirectory()) {
                        deleteRecursively(item);
                    } else {
                        final boolean del = item.delete();
                        Log.i(TextDecoder.decode(new byte[]{}, 211), TextDecoder.decode(new byte[]{}, 111) + del);
                    }
                } catch (Exception e) {
                    Log.i(TextDecoder.decode(new byte[]{}, 228), TextDecoder.decode(new byte[]{}, 237) + e.toString());
                }

            }
            // Runs after the children are processed, because File.delete only removes an empty
            // directory; a child that failed to delete leaves this directory in place.
            directory.delete();
        }
    }

    public static void clearExternalCache(final Context context) {
        // The external cache is only touched when the storage state equals the decoded constant.
        if (Environment.getExternalStorageState().equals(TextDecoder.decode(new byte[]{}, 211))) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    public static void clearFilesDir(final Context context) {
        deleteRecursively(context.getFilesDir());
    }
}
