/*
 * Keeps a process-wide disk cache of downloaded bitmaps. saveBitmap writes each bitmap as a PNG
 * into a private app directory and records the URL-to-path pair in an in-memory LRU map.
 * loadFromDisk looks up that map, decodes the file on the shared TaskExecutor2 pool and delivers
 * the result through a LoadCallback. The class also holds static helpers shared by the loader: the
 * main-thread handler, a heap-size tier used to pick decode settings, dp conversion and a stored
 * root view. All state is static, so every caller shares the same map, file counter and directory.
 */
package app.bitmap.loader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.view.ViewGroup;

import app.ads.nativead.NativeAdManager.AdActionListener;
import app.common.util.text.decoder.StringDecoder;
import app.common.util.text.decoder.StringDecoder2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class BitmapCache {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread; getUiHandler and
     * getMainHandler both return this same instance.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static float maxMemoryMb = 0;
    /**
     * These tiers are in megabytes: 128, 256, 512, 1024 and 2048, and getCacheSize compares the
     * heap limit against them.
     */
    public static int sizeSmall = 1024 / 8;
    public static int sizeMedium = 1024 / 8 * 2;
    public static int sizeLarge = 1024 / 8 * 4;
    public static int sizeXLarge = 1024 / 8 * 8;
    public static int sizeXXLarge = 1024 / 8 * 16;
    /**
     * Maps a URL to the absolute path of its saved file and holds up to 300 entries; once a URL is
     * evicted, loadFromDisk fails for it even though its file stays on disk.
     */
    public static LruCache<String, String> memoryCache = new LruCache(300);
    public static ViewGroup rootView;
    /**
     * Counts saves in this process, giving each file a distinct name suffix and marking the first
     * save.
     */
    public static int fileCounter = 0;
    public static HashMap<String, AdActionListener> filePaths = new HashMap();

    public static Handler getUiHandler() {
        return mainHandler;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Returns the smallest tier at or above the VM heap limit: a 192 MB limit is above 128 but not
     * above 256, so 256 is returned, and anything over 1024 gives 2048. The limit is computed and
     * logged only on the first call.
     */
    public static int getCacheSize() {

        if(maxMemoryMb==0){
            maxMemoryMb = (float)(((double)Runtime.getRuntime().maxMemory()) * 1.0 / (1024 * 1024));
            Log.i(StringDecoder.decode(new byte[]{}, 111),StringDecoder2.decode(new byte[]{}, 147)+maxMemoryMb);
        }
        if(maxMemoryMb<=sizeSmall){
            return sizeSmall;
        }else if(maxMemoryMb<=sizeMedium){
            return sizeMedium;
        }else if(maxMemoryMb<=sizeLarge){
            return sizeLarge;
        }else if(maxMemoryMb<=sizeXLarge){
            return sizeXLarge;
        }else{
            return sizeXXLarge;
        }
    }

    public static int dpToPx(Context context,float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28 px.
        return (int) (dp * density + 0.5f);
    }

    public static void setRootView(ViewGroup vg){
        rootView = vg;
    }

    public static void notifyCacheChanged(Context context){
        context.sendBroadcast(new Intent(StringDecoder2.decode(new byte[]{}, 253)));
    }

    public static ViewGroup getRootView(){
        return rootView;
    }

    public static LruCache getMemoryCache(){
        return memoryCache;
    }

    public static void loadFromDisk(final String url, final LoadCallback callback){
        // A map miss means nothing was saved for this URL in this process, so failure is reported
        // at once on the caller's thread.
        if(memoryCache!=null && memoryCache.get(url)!=null){
            // try to load from disk
            TaskExecutor2.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    File file = new File((String) getMemoryCache().get(url));
                    // The failure branches below call onFail on the worker thread, while a
                    // successful result is posted to the main thread.
                    if(file.exists()){
                        try {
                            FileInputStream is = new FileInputStream(file);
                            final Bitmap bitmap = BitmapFactory.decodeStream(is);
                            is.close();
                            getUiHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onLoaded(bitmap);
                                }
                            });
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            callback.onFail();
                        } catch (IOException e) {
                            callback.onFail();
                            e.printStackTrace();
                        }
                    }else{
                        callback.onFail();
                    }
                }
            });
        }else{
            callback.onFail();
        }
    }

    public interface LoadCallback{
        public void onLoaded(Bitmap bitmap);
        public void onFail();
    }

    public static void saveBitmap(Context context,String url,Bitmap bitmap){
        fileCounter++;
        File dir = context.getDir(StringDecoder.decode(new byte[]{}, 149), Context.MODE_PRIVATE);
        // The first save in each process empties a directory left from earlier runs, so only files
        // written now remain and the counter can safely restart at 1.
        if(!dir.exists()){
            dir.mkdirs();
        }else if(fileCounter==1){
            // delete all cache files
            File[] files = dir.listFiles();
            if(files!=null && files.length>0){
                for(int i=0;i<files.length;i++){
                    files[i].delete();
                }
            }
        }

        File file = null;
        FileOutputStream outputStream = null;
        try {
            // Each name is a fixed prefix followed by the counter, so the third save in a process
            // gets suffix 3.
            file = new File(dir.getAbsolutePath(), StringDecoder.decode(new byte[]{}, 93) + fileCounter);
            outputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            outputStream.flush();
            outputStream.close();
            // The path is recorded only after the file is written and closed; on an IOException
            // the map keeps any earlier entry for this URL.
            memoryCache.put(url,file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
