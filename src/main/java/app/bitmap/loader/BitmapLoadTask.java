/*
 * Loads one bitmap for a URL, first from BitmapCache's disk copy and otherwise over HTTP, then
 * reports the result to a BitmapListener on the main thread. load stores the URL and listener and
 * asks BitmapCache.loadFromDisk. On a miss the task submits itself to the TaskExecutor2 pool,
 * where run downloads and decodes the image at reduced size, saves it through
 * BitmapCache.saveBitmap and posts the outcome. The fields are set by load, so load must be called
 * before run.
 */
package app.bitmap.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.common.util.text.decoder.StringDecoder2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapLoadTask implements Runnable {

    public String url;
    public BitmapListener listener;
    public Context context;

    public BitmapLoadTask(Context context){
        this.context = context;
    }

    public interface BitmapListener{
        void onLoaded(Bitmap bitmap);
        void onFail();
    }

    /**
     * Reads the whole body into memory in 1024-byte chunks until read returns -1, then closes the
     * input stream it was given.
     */
    public static byte[] readStream(InputStream inStream) throws IOException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = inStream.read(buffer)) != -1) {
            bout.write(buffer, 0, len);
        }
        bout.close();
        inStream.close();
        byte[] data = bout.toByteArray();
        return data;
    }



    public void load(String url,BitmapListener listener){
        this.url = url;
        this.listener = listener;
        BitmapCache.loadFromDisk(url, new BitmapCache.LoadCallback() {
            @Override
            public void onLoaded(final Bitmap bitmap) {
                notifyLoaded(BitmapLoadTask.this,bitmap);
            }

            @Override
            public void onFail() {
                // Runs this same task on the pool, reusing the url and listener set above.
                TaskExecutor2.getInstance().execute(BitmapLoadTask.this);
            }
        });
    }

    public final void postToMain(Runnable task){
        BitmapCache.getMainHandler().post(task);
    }

    /**
     * If the listener's onLoaded throws, the same listener receives onFail instead, still on the
     * main thread.
     */
    public final void postLoaded(final Bitmap bitmap){
        postToMain(new Runnable() {
            @Override
            public void run() {
                try{
                    if(getListener(BitmapLoadTask.this)!=null){
                        getListener(BitmapLoadTask.this).onLoaded(bitmap);
                    }
                }catch (Exception e){
                    if(getListener(BitmapLoadTask.this)!=null){
                        getListener(BitmapLoadTask.this).onFail();
                    }
                }
            }
        });
    }

    public final void postFail(){
        postToMain(new Runnable() {
            @Override
            public void run() {
                if(getListener(BitmapLoadTask.this)!=null){
                    getListener(BitmapLoadTask.this).onFail();
                }
            }
        });
    }

    public static BitmapListener getListener(BitmapLoadTask task){
        return task.listener;
    }

    public static void notifyLoaded(BitmapLoadTask task,Bitmap bitmap){
        task.postLoaded(bitmap);
    }

    @Override
    public void run() {

        InputStream stream = null;

        try{
            URL connectUrl = new URL(url);
            HttpURLConnection vc = (HttpURLConnection) connectUrl.openConnection();
            vc.setRequestMethod(StringDecoder2.decode(new byte[]{}, 96));

            // Only the read timeout is set: five seconds without data raises an IOException, which
            // leads to postFail.
            vc.setReadTimeout(5 * 1000);

            if (vc.getResponseCode() == 200) {
                stream = vc.getInputStream();
                // decode at half size, with RGB_565 on low-memory devices
                BitmapFactory.Options option = new BitmapFactory.Options();
                // Halves each dimension, so an 800x600 image decodes to 400x300, a quarter of the
                // pixels.
                option.inSampleSize = 2;
                int cacheSize = BitmapCache.getCacheSize();
                // The smallest tier means a heap limit of at most 128 MB; RGB_565 uses 2 bytes per
                // pixel instead of 4.
                if(cacheSize==BitmapCache.sizeSmall){
                    option.inPreferredConfig= Bitmap.Config.RGB_565;
                }
                byte[] data = readStream(stream);
                Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length,option);
                if (bmp != null){
                    // save bitmap
                    BitmapCache.saveBitmap(context,url,bmp);
                    postLoaded(bmp);
                }
                else{
                    postFail();
                }
            } else {
                postFail();
            }
        }catch(IOException e){
            postFail();
            e.printStackTrace();
        }catch (Exception e){
            postFail();
            e.printStackTrace();
        }finally {
            // Runs on success and failure alike and asks the pool to drop this task from its
            // queue.
            TaskExecutor2.getInstance().cancel(this);
            if(stream!=null){
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
