/*
 * Fetches images over HTTP by URL key, decodes them with BitmapFactory, stores encoded bytes in an
 * app-private directory under the MD5 of the key, and records key to file path in an in-memory LRU
 * index. Concurrent requests for one key are merged: the first registers a callback set in
 * pendingCallbacks and enqueues an OkHttp call, and later callers join that set. Download results
 * reach every waiting callback on the main thread through deliverBitmap or deliverError, which
 * then drop the pending entry. Keys already in the index are served by a DiskLoader task that
 * decodes the stored file and posts the result to the main thread.
 */
package app.bitmap.cache.disk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import app.asset.io.LogUtils;
import app.asset.io.Md5Util;
import app.asset.io.MainThreadUtils;
import app.core.base.ComponentFactory;
import app.task.Task;
import app.task.TaskExecutor;

import app.shared.text.codec.decode.StringDecoder;
import app.shared.text.codec.decode.StringDecoder3;

import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.Callback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BitmapCache extends ComponentFactory {
    /**
     * Maps each in-flight key to the callbacks waiting on it. An entry lives from the start of a
     * download until the runnable posted by deliverBitmap or deliverError removes it, and while it
     * exists loadBitmap adds callers to it instead of downloading again.
     */
    public ConcurrentHashMap<String, Set<LoadCallback>> pendingCallbacks = new ConcurrentHashMap<>();
    /**
     * Key to the absolute path of its stored file, capped at 500 entries with the least recently
     * used evicted first. Only writeToDisk adds entries, and eviction drops the index entry
     * without touching the file.
     */
    public LruCache<String, String> diskIndex = new LruCache<>(500);
    /**
     * One client for every download; enqueued calls report back on OkHttp's own threads, not the
     * caller's.
     */
    public OkHttpClient downloader = new OkHttpClient();

    // 파일 크기 포맷 유틸리티
    public static String formatFileSize(long bytes) {
        // The number pattern and every unit suffix come from resolved strings. The branch is
        // picked by magnitude, e.g. 1536 is at least 1024 and below 1024*1024, so 1536/1024.0 =
        // 1.5 is formatted before its suffix.
        DecimalFormat decimalFormat = new DecimalFormat(
                StringDecoder3.resolveString(new byte[] {}, 110));
        String fileSize = StringDecoder.resolveString(new byte[] {}, 141);

        // Zero gets a fixed string instead of a formatted number; negative values fall to the
        // final branch because they are below 1024.
        if (bytes == 0) {
            return fileSize;
        }

        if (bytes >= 1024) {
            if (bytes < 1024 * 1024) {
                return decimalFormat.format(bytes / 1024.0) + StringDecoder.resolveString(new byte[] {}, 226);
            } else if (bytes < 1024 * 1024 * 1024) {
                return decimalFormat.format(bytes / (1024.0 * 1024)) + StringDecoder.resolveString(new byte[] {}, 194);
            } else {
                return decimalFormat.format(bytes / (1024.0 * 1024 * 1024)) + StringDecoder3.resolveString(new byte[] {}, 92);
            }
        } else {
            return decimalFormat.format((double) bytes) + StringDecoder.resolveString(new byte[] {}, 122);
        }
    }

    /**
     * The delivery thread varies by path: results sent through the pending set arrive on the main
     * thread, while DiskLoader and loadFromMemory can call onError on the worker or calling
     * thread.
     */
    public interface LoadCallback {
        void onLoaded(String key, Bitmap bitmap);
        void onError(String key, String errorMessage);
    }

    @Deprecated
    public BitmapCache() {
        new LruCache<>(500);
    }

    /**
     * Looks up the instance ComponentFactory holds for this class and casts it.
     */
    public static BitmapCache obtain() {
        return (BitmapCache) ComponentFactory.getInstance(BitmapCache.class);
    }

    public static int calculateSampleSize(BitmapFactory.Options opt, int maxLen, int maxPiexls) {
        int symbol = computeInSampleSize(opt, maxLen, maxPiexls);
        int digit;
        // Sample factors up to 8 become the next power of two, larger ones the next multiple of 8:
        // 3 gives 4, 8 stays 8, 9 gives 8*((9+7)/8) = 16, 17 gives 24. A raw factor of 0 skips the
        // loop and yields 1.
        if (symbol <= 8) {
            // Round up to the next power of two
            digit = 1;
            while (digit < symbol) {
                digit <<= 1;
            }
        } else {
            digit = 8 * ((symbol + 7) / 8);
        }
        return digit;
    }

    public static int computeInSampleSize(BitmapFactory.Options options, int widthElseHeightByMax, int maxOutNumPixels) {
        double w = (double) options.outWidth;
        double h = (double) options.outHeight;
        // The lower bound is the smallest factor that brings width*height down to the pixel
        // budget. For a 2048x1536 image and 512*512 = 262144 pixels, 3145728/262144 = 12, sqrt is
        // about 3.46, so it is 4; -1 disables the budget.
        int lowerBound = (maxOutNumPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxOutNumPixels));
        // The upper bound is the largest factor that keeps both sides at least the given length; a
        // length longer than either side floors to 0. With -1 it defaults to 128.
        int upperBound = (widthElseHeightByMax == -1) ? 128 : (int) Math.min(Math.floor(w / widthElseHeightByMax), Math.floor(h / widthElseHeightByMax));

        // If the length limit would allow less reduction than the pixel budget needs, the budget
        // wins.
        if (upperBound < lowerBound) {
            return lowerBound;
        }
        if ((maxOutNumPixels == -1) && (widthElseHeightByMax == -1)) {
            return 1;
        }
        // With a length given the upper bound is used, otherwise the lower one; the 2048x1536
        // example with no length limit returns 4.
        return widthElseHeightByMax != -1 ? upperBound : lowerBound;
    }

    public static String formatSizeOf(long size) {
        return formatFileSize(size);
    }

    /**
     * A key missing from the index is reported straight away on the calling thread; a hit is
     * decoded off that thread by DiskLoader.
     */
    public final void loadFromMemory(String path, LoadCallback callback) {
        if (diskIndex != null && diskIndex.get(path) != null) {
            TaskExecutor.getInstance().execute(new DiskLoader(this, path, callback));
        } else {
            callback.onError(path, StringDecoder.resolveString(new byte[] {}, 13));
        }
    }

    private void deliverBitmap(final String str, final Bitmap bitmap) {
        if (pendingCallbacks.containsKey(str)) {
            // The set is read inside the runnable, so callbacks that join between posting and
            // running are also served.
            MainThreadUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    Set<LoadCallback> list = pendingCallbacks.get(str);
                    if (list != null && list.size() > 0) {
                        for (LoadCallback pContext : list) {
                            try {
                                // Each callback gets its own mutable RGB_565 copy, so the source
                                // bitmap can be recycled after the loop without affecting what
                                // callers hold.
                                Bitmap copy = bitmap.copy(Bitmap.Config.RGB_565, true);
                                if (copy != null) {
                                    pContext.onLoaded(str, copy);
                                } else {
                                    pContext.onError(str, StringDecoder3.resolveString(new byte[] {}, 4));
                                }
                            } catch (Exception unused) {
                                pContext.onError(str, StringDecoder3.resolveString(new byte[] {}, 88));
                            }
                        }
                        list.clear();
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                    // Removing the entry lets the next loadBitmap for this key check the index or
                    // download again rather than join a finished request.
                    removePending(str);
                }
            });
        }
    }

    public final boolean isCached(String str) {
        // LruCache.get also marks the key as most recently used, so this check affects eviction
        // order.
        return diskIndex.get(str) != null;
    }

    private void removePending(String str) {
        pendingCallbacks.remove(str);
    }

    private void deliverError(String str, String errorMsg) {
        // Nothing is posted unless the key is pending, which is why loadBitmap registers the key
        // before anything that can fail.
        if (pendingCallbacks.containsKey(str)) {
            MainThreadUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    Set<LoadCallback> list = pendingCallbacks.get(str);
                    if (list != null && list.size() > 0) {
                        for (LoadCallback pContext : list) {
                            pContext.onError(str, errorMsg);
                        }
                        list.clear();
                    }
                    removePending(str);
                }
            });
        }
    }

    private void writeToDisk(Context pContext, String path, byte[] data) {
        // Mode 0 is Context.MODE_PRIVATE; the directory name is a resolved string.
        File dir = pContext.getDir(
                StringDecoder3.resolveString(new byte[] {}, 40), 0);
        prepareDir(dir);
        try {
            // The file name depends only on the key, so rewriting a key replaces the same file.
            String md5 = Md5Util.md5(path);
            File file = new File(dir.getAbsolutePath(), md5);
            LogUtils.debugAlt(
                    StringDecoder3.resolveString(new byte[] {}, 220),
                    StringDecoder.resolveString(new byte[] {}, 221) + file.getAbsolutePath());

            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(data);
            LogUtils.debugAlt(
                    StringDecoder.resolveString(new byte[] {}, 165),
                    StringDecoder.resolveString(new byte[] {}, 214) + formatFileSize(file.length()));
            fileOutputStream.flush();
            fileOutputStream.close();
            // The index is updated only after the write, flush and close succeed; an IOException
            // leaves it unchanged and is only logged.
            diskIndex.put(path, file.getAbsolutePath());
        } catch (IOException e) {
            LogUtils.debugAlt(
                    StringDecoder.resolveString(new byte[] {}, 15),
                    StringDecoder3.resolveString(new byte[] {}, 224) + e.getMessage());
        }
    }

    private Bitmap compressAndSave(Context pContext, int quality, String path, Bitmap bitmap) {
        Bitmap decoded = bitmap;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            if (!bitmap.hasAlpha()) {
                LogUtils.debugAlt(
                        StringDecoder3.resolveString(new byte[] {}, 138),
                        StringDecoder.resolveString(new byte[] {}, 73));
                Bitmap.CompressFormat fmt = Bitmap.CompressFormat.JPEG;
                // Compress at quality 90 first, then lower the quality in steps of 5 while the data exceeds 80 KB
                boolean compressed = baos.toByteArray().length > 80 * 1024;
                while (compressed || (quality == 90)) {
                    baos.reset();
                    bitmap.compress(fmt, quality, baos);
                    quality -= 5;
                    compressed = (baos.toByteArray().length > 80 * 1024) && (quality > 5);
                }
            } else {
                LogUtils.debugAlt(
                        StringDecoder3.resolveString(new byte[] {}, 85),
                        StringDecoder3.resolveString(new byte[] {}, 125));
                Bitmap.CompressFormat fmt = Bitmap.CompressFormat.PNG;
                // PNG is lossless and ignores the quality value, so size can only be cut by
                // decoding at a smaller sample.
                bitmap.compress(fmt, quality, baos);

                if (baos.toByteArray().length > 80 * 1024) {
                    LogUtils.debugAlt(
                            StringDecoder.resolveString(new byte[] {}, 72),
                            StringDecoder3.resolveString(new byte[] {}, 142) + formatFileSize(baos.toByteArray().length));

                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    opt.inJustDecodeBounds = true;
                    ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
                    BitmapFactory.decodeStream(bais, null, opt);
                    // Targets 256*256 = 65536 pixels: a 1024x1024 image gives sqrt(16) = 4, so it
                    // is decoded at a quarter of each side and encoded again as PNG.
                    int scale = calculateSampleSize(opt, -1, 256 * 256);
                    opt.inSampleSize = scale;
                    opt.inJustDecodeBounds = false;
                    opt.inPreferredConfig = Bitmap.Config.RGB_565;
                    bais = new ByteArrayInputStream(baos.toByteArray());
                    decoded = BitmapFactory.decodeStream(bais, null, opt);
                    baos.reset();
                    decoded.compress(fmt, quality, baos);
                }
            }
            // Stores whatever the chosen branch last wrote to the stream.
            writeToDisk(pContext, path, baos.toByteArray());
            baos.close();
            // Returns the downsampled bitmap when the PNG branch shrank it, otherwise the bitmap
            // passed in.
            return decoded;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return decoded;
    }

    public final void prepareDir(File dir) {
        // An existing directory with an empty in-memory index holds files nothing refers to, such
        // as those from an earlier process, so every file in it is deleted before the first new
        // write.
        if (!dir.exists()) {
            dir.mkdirs();
        } else if (diskIndex.size() == 0) {
            File[] pArrayFile = dir.listFiles();
            if (pArrayFile != null && pArrayFile.length > 0) {
                for (File pFile : pArrayFile) {
                    pFile.delete();
                }
            }
        }
    }

    public void loadThumbnail(Context pContext, String item, LoadCallback callback) {
        int sampleSize = 2;
        loadBitmapSized(pContext, item, sampleSize, callback);
    }

    public void loadBitmap(final Context context,
                           final String key,
                           final LoadCallback callback) {
        // A key in the index is served from its stored file without any network access.
        if (isCached(key)) {
            String element = StringDecoder3.resolveString(new byte[] {}, 103) + key;
            LogUtils.debugAlt(StringDecoder3.resolveString(new byte[] {}, 107), element);
            loadFromMemory(key, callback);
            return;
        } else if (pendingCallbacks.containsKey(key)) {
            String element = StringDecoder3.resolveString(new byte[] {}, 196) + key;
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[] {}, 206), element);
            Set<LoadCallback> list = pendingCallbacks.get(key);
            if (list == null) {
                list = new HashSet<>();
            }
            // A callback instance already in the set is kept only once, because it is a HashSet.
            list.add(callback);
        } else {
            try {
                Request.Builder builder = new Request.Builder();
                builder.get();
                String element = StringDecoder.resolveString(new byte[] {}, 1);
                LogUtils.debugAlt(element, StringDecoder3.resolveString(new byte[] {}, 217) + key);
                Set<LoadCallback> list = new HashSet<>();
                list.add(callback);
                // The key is registered before the URL is parsed, so a rejected URL still reaches
                // this callback through deliverError.
                pendingCallbacks.put(key, list);
                Request request;
                try {
                    builder.url(key);
                    request = builder.build();
                } catch (IllegalArgumentException e) {
                    // OkHttp takes only http(s) URLs; any other fails as a failed fetch
                    deliverError(key, StringDecoder3.resolveString(new byte[] {}, 61) + e.getMessage());
                    return;
                }

                // Enqueued asynchronously; both callbacks below run on OkHttp threads, and all
                // delivery goes through the main-thread posts.
                downloader.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call pCall, IOException e) {
                        deliverError(key, StringDecoder3.resolveString(new byte[] {}, 61) + e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            byte[] responseBytes = response.body().bytes();

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            ByteArrayInputStream stream = new ByteArrayInputStream(responseBytes);
                            // With inJustDecodeBounds only outWidth and outHeight are filled in;
                            // no pixels are allocated.
                            BitmapFactory.decodeStream(stream, null, options);
                            stream.close();

                            // Estimate of how far the body exceeds 80 KB: a 204800-byte body gives
                            // 204800/81920 - 1 = 1, and anything under 81920 bytes gives -1.
                            int log = ((responseBytes.length / (80 * 1024)) - 1);
                            // Uses a 512*512 pixel budget with no length limit.
                            int sampleSize = options.inSampleSize = calculateSampleSize(options, -1, 512 * 512);

                            if (options.inSampleSize > 1) {
                                // When sampling applies, the size is divided by the square of the
                                // factor: 1048576 bytes at factor 4 gives 65536/81920 - 1 = -1.
                                log = ((responseBytes.length /
                                        (options.inSampleSize * options.inSampleSize)) /
                                        (80 * 1024)) - 1;
                            }

                            LogUtils.debugAlt(
                                    StringDecoder3.resolveString(new byte[] {}, 234),
                                    StringDecoder.resolveString(new byte[] {}, 121) + formatSizeOf(responseBytes.length));
                            if (log > 1) {
                                LogUtils.debugAlt(
                                        StringDecoder3.resolveString(new byte[] {}, 34),
                                        StringDecoder.resolveString(new byte[] {}, 118) + options.inSampleSize);
                            }

                            options.inJustDecodeBounds = false;
                            // The raw bytes are stored unchanged and decoded at full size only
                            // when no sampling is needed and the body is under 80 KB.
                            if (sampleSize < 2 && log < 0) {
                                LogUtils.debugAlt(
                                        StringDecoder.resolveString(new byte[] {}, 131),
                                        StringDecoder3.resolveString(new byte[] {}, 159));

                                writeToDisk(context, key, responseBytes);
                                // Checks that the stored file decodes; a failure is only logged
                                // and the in-memory decode below still proceeds.
                                if (BitmapFactory.decodeFile(diskIndex.get(key)) == null) {
                                    LogUtils.debugAlt(StringDecoder.resolveString(new byte[] {}, 33),
                                            StringDecoder.resolveString(new byte[] {}, 188));
                                }
                                stream = new ByteArrayInputStream(responseBytes);
                                Bitmap decoded = BitmapFactory.decodeStream(stream, null, new BitmapFactory.Options());
                                stream.close();
                                if (decoded != null) {
                                    deliverBitmap(key, decoded);
                                    return;
                                }
                            } else {
                                stream = new ByteArrayInputStream(responseBytes);
                                // Decodes at the computed inSampleSize, and compressAndSave then
                                // encodes that bitmap again under the 80 KB rule before storing
                                // it.
                                Bitmap decoded = BitmapFactory.decodeStream(stream, null, options);
                                stream.close();
                                if (decoded != null) {
                                    LogUtils.debugAlt(StringDecoder3.resolveString(new byte[] {}, 206),
                                            StringDecoder3.resolveString(new byte[] {}, 182));
                                    compressAndSave(context, 90, key, decoded);
                                    if (decoded != null) {
                                        deliverBitmap(key, decoded);
                                        return;
                                    }
                                }
                            }
                            // Reached only when a decode returned null.
                            deliverError(key, StringDecoder3.resolveString(new byte[] {}, 212));
                        } catch (Throwable e) {
                            e.printStackTrace();
                            deliverError(key, StringDecoder.resolveString(new byte[] {}, 27) + e.getMessage());
                        }
                    }
                });
            } catch (Throwable e) {
                deliverError(key, StringDecoder3.resolveString(new byte[] {}, 188) + e.getMessage());
            }
        }
    }

    public void loadBitmapSized(Context context, String item, int sampleSize, LoadCallback pContext) {
        loadBitmap(context, item, pContext);
    }

    private static class DiskLoader extends Task {
        private final LoadCallback callback;
        private final String key;
        private final BitmapCache bitmapCache;

        public DiskLoader(BitmapCache bitmapCache, String key, LoadCallback callback) {
            this.bitmapCache = bitmapCache;
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void doWork() {
            // The path is read from the index again when the task runs, not when it was scheduled.
            File pFile = new File(bitmapCache.diskIndex.get(key));
            if (pFile.exists()) {
                Bitmap bitmap;
                try {
                    LogUtils.debugAlt(StringDecoder.resolveString(new byte[] {}, 183), StringDecoder3.resolveString(new byte[] {}, 153) + bitmapCache.diskIndex.get(key));
                    // Decodes at full size with default options, since stored files were already
                    // reduced when written.
                    bitmap = BitmapFactory.decodeFile(bitmapCache.diskIndex.get(key));
                    // If decodeFile returned null, getByteCount throws and the catch below reports
                    // the error.
                    LogUtils.debugAlt(StringDecoder3.resolveString(new byte[] {}, 163),
                            StringDecoder.resolveString(new byte[] {}, 31) + bitmap.getByteCount() + StringDecoder.resolveString(new byte[] {}, 246) + formatSizeOf(bitmap.getByteCount()));
                    if (bitmap != null) {
                        // The decoded bitmap itself goes to the callback on the main thread,
                        // without the copy and recycle that deliverBitmap performs.
                        MainThreadUtils.getMainHandler().post(new BitmapDelivery(this, bitmap));
                    }
                } catch (Throwable e) {
                    // This and the missing-file error are reported on the executor thread.
                    callback.onError(key, StringDecoder3.resolveString(new byte[] {}, 134));
                    e.printStackTrace();
                }
            } else {
                callback.onError(key, StringDecoder3.resolveString(new byte[] {}, 196));
            }
        }

        /**
         * Carries the loaded bitmap to the main thread together with the DiskLoader that supplies
         * the key and callback.
         */
        private static class BitmapDelivery implements Runnable {
            private final DiskLoader diskLoader;
            private final Bitmap bitmap;

            public BitmapDelivery(DiskLoader diskLoader, Bitmap bitmap) {
                this.diskLoader = diskLoader;
                this.bitmap = bitmap;
            }

            @Override
            public void run() {
                // An exception thrown by the callback is printed instead of being propagated on
                // the main thread.
                try {
                    diskLoader.callback.onLoaded(diskLoader.key, bitmap);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
