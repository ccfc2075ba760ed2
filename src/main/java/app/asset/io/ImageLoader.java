/*
 * Loads bitmaps from resources, files and HTTP addresses, and rescales them or encodes them as
 * PNG. Both download methods run the request on a new single-thread executor, then block the
 * caller on a CountDownLatch until the worker counts down. That makes them synchronous, and they
 * give null on a non-200 response or an error. downloadBitmap also stores its result in the static
 * bitmap field through setBitmap. compressBelowLimit shrinks a bitmap until its PNG encoding fits
 * in SIZE_LIMIT bytes, while scaleBitmap stretches one to an exact size.
 */
package app.asset.io;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.TypedValue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.text.decode.StringDecoder;
import app.text.decode.StringDecoder2;

public final class ImageLoader {
	
	/**
	 * Holds the last bitmap passed to setBitmap, which includes each bitmap decoded by
	 * downloadBitmap.
	 */
	public static Bitmap bitmap;

	/**
	 * Decode image from resources
	 *
	 * @param resources resources
	 * @param resId  resId
	 */
	public final static Bitmap decodeResource(Resources resources, int resId) {
		// Exceptions are swallowed, so a resource that cannot be opened or decoded gives null. The
		// stream is still closed in finally.
		Bitmap bitmap = null;
		InputStream inputStream = null; 
		try {  
			TypedValue value = new TypedValue();  
			inputStream = resources.openRawResource(resId, value);  
			bitmap = BitmapFactory.decodeStream(inputStream);
			  
		} catch (Exception e) {  
 		}finally{
			try { 
				if(inputStream != null){
					inputStream.close(); 
				}
			} catch (IOException e) {}
		}
		
		return bitmap;
	}

	/**
	 * Download image from network address as Bitmap
	 *
	 * @param uri network address
	 */
	public final static Bitmap downloadBitmap(final String uri) {
		
		// The latch lets the caller wait for the worker. result is a one-slot array because the
		// anonymous Runnable can only capture effectively final locals.
		final CountDownLatch latch = new CountDownLatch(1);
		final Bitmap[] result = new Bitmap[1];

		ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
		singleThreadExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
				InputStream in = null;
				HttpURLConnection connection = null;
				try{
					URL url = new URL(uri);
					connection = (HttpURLConnection) url.openConnection();
					connection.setReadTimeout(10000);
					connection.setConnectTimeout(10000);
					connection.setRequestMethod(StringDecoder2.resolveString(new byte[]{}, 104));
					int responseCode = connection.getResponseCode();
					// Only a 200 response is decoded; any other status leaves result[0] null.
					if (responseCode == HttpURLConnection.HTTP_OK) {
						in = connection.getInputStream();
						// decodeStream returns null for data it cannot decode, so even a 200
						// response can yield null.
						result[0] = setBitmap(BitmapFactory.decodeStream(in));
					}
					latch.countDown();
				}catch(Exception e){
					e.printStackTrace();
					latch.countDown();
				} finally{
					if(connection != null){
						connection.disconnect();
					}

					if(in != null){
						try {
							in.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				
			}
		});
		
		try {
		// If the wait is interrupted, the method returns whatever result[0] holds at that moment,
		// which may still be null.
		latch.await();
	} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return result[0];
	}

	/**
	 * Convert bitmap to PNG byte array
	 *
	 * @param bitmap bitmap
	 * @param recycle recycle
	 */
	public final static byte[] toPngBytes(Bitmap bitmap, boolean recycle) {
		 ByteArrayOutputStream output = new ByteArrayOutputStream();
		 // PNG is lossless, so the quality value of 100 has no effect.
		 bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);

		 // With recycle true the bitmap is freed after encoding, so the caller must not draw or
		 // read it afterwards.
		 if(recycle){
			 bitmap.recycle();
		 }

		 byte[] result = output.toByteArray();
		 try {
			 output.close();
		 } catch (Exception e) {
			 e.printStackTrace();
		 }

		 return result;

	}

	public static Bitmap setBitmap(Bitmap bitmap) {
		ImageLoader.bitmap = bitmap;
		return bitmap;
 	}

	/**
	 * Decode an image file into a bitmap.
	 * @param pathName pathName
	 */
	public static Bitmap decodeFile(String pathName){
		// A null path gives null, and so does a missing file, after its stack trace is printed.
		if(pathName == null) return null;
		Bitmap b = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(pathName);
			b = BitmapFactory.decodeStream(fis);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}finally{
			try {
				if(fis != null){
					fis.close();
				}
			} catch (IOException e) {}
		}
		return b;
	}

	/**
	 * 32 KiB, i.e. 32768 bytes.
	 */
	private static final int SIZE_LIMIT = 32 * 1024;

	/**
	 * Scale the bitmap down until its PNG encoding fits in SIZE_LIMIT bytes.
	 */
	public final static Bitmap compressBelowLimit(Bitmap bitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

		LogUtils.debugAlt(StringDecoder2.resolveString(new byte[]{}, 0),
                StringDecoder2.resolveString(new byte[]{}, 151));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        baos.reset();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        Bitmap compressedBitmap = bitmap;

        long length = baos.toByteArray().length;
		// Scaling both sides by r scales the pixel count by r squared, hence the square root. For
		// example, a 131072-byte first encoding gives sqrt(32768/131072) = 0.5, halving each side.
		float rate = (float) Math.sqrt(SIZE_LIMIT / (double) length);
		// Each pass rescales the original bitmap, not the previous result, and re-encodes it. The
		// loop stops once the encoding fits or rate is no longer positive.
		while (baos.toByteArray().length > SIZE_LIMIT && rate > 0.0f) {
            Matrix matrix = new Matrix();

			matrix.postScale(rate, rate); //长和宽放大缩小的比例

			compressedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

			String debugMsg = StringDecoder.resolveString(new byte[]{}, 185) + rate + StringDecoder.resolveString(new byte[]{}, 84) + width + StringDecoder.resolveString(new byte[]{}, 25) + height + StringDecoder.resolveString(new byte[]{}, 58) + baos.toByteArray().length;
			LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 237), debugMsg);
			
			baos.reset();
			compressedBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

			// rate falls by 0.1 per pass while above 0.1 and is halved otherwise, e.g. 0.5 becomes
			// 0.4, then 0.3.
			if (rate > 0.1f) {
				rate -= 0.1f;
			} else{
				rate = rate * 0.5f;
			}

       }
        LogUtils.debugAlt(StringDecoder2.resolveString(new byte[]{}, 112), StringDecoder.resolveString(new byte[]{}, 53));
        // The input bitmap itself is returned when its first encoding already fits.
        return compressedBitmap;
	}

	/**
	 * Zoom the pixels of the picture according to the specified size.
	 * @param origin Original image.
	 * @param newWidth New width
	 * @param newHeight New height
	 */
	public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
		int width = origin.getWidth();
		int height = origin.getHeight();
		Matrix matrix = new Matrix();
		// Each axis gets its own ratio, so the aspect ratio may change; for example, 200x100 to
		// 100x100 gives 0.5 and 1.0.
		float scaleWidht = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		matrix.postScale(scaleWidht, scaleHeight);
		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);

		newBM.getWidth();
		newBM.getHeight();
		return newBM;
	}

	/**
	 * Download the network address into the file at dest and return the file's absolute path, or null when the download fails.
	 */
	public final static String downloadToFile(final String uri, final String dest) {
		
		final CountDownLatch latch = new CountDownLatch(1);

		ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
		final File file = new File(dest);
		// The flag is set only after the whole body has been copied, so a path comes back only for
		// a complete 200 response.
		final boolean[] downloaded = new boolean[1];

		singleThreadExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(file);
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
				
				InputStream in = null;
				HttpURLConnection connection = null;
				try{
					URL url = new URL(uri);
					connection = (HttpURLConnection) url.openConnection();
					connection.setReadTimeout(10000);
					connection.setConnectTimeout(10000);
					connection.setRequestMethod(StringDecoder.resolveString(new byte[]{}, 10));
					int responseCode = connection.getResponseCode();
					if (responseCode == HttpURLConnection.HTTP_OK) {
						in = connection.getInputStream();
						byte[] buf = new byte[1024]; 
						int len;
						// The body is copied in 1024-byte chunks until read returns -1 at end of
						// stream.
						while((len = in.read(buf)) > 0){
							fos.write(buf, 0, len);
						} 
						downloaded[0] = true;
					}
					latch.countDown();
				}catch(Exception e){
					e.printStackTrace();
					latch.countDown();
				} finally{
					if(connection != null){
						connection.disconnect();
					}

					if(in != null){
						try {
							in.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

					if(fos != null){
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				
			}
		});
		
		try {
		latch.await();
	} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// An interrupted wait can return before the worker sets the flag, which gives null.
		return downloaded[0] ? file.getAbsolutePath() : null;
	}
	
	
}
