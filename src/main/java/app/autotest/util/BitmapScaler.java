/*
 * Resizes a bitmap to an exact width and height by building a scale matrix from the
 * target-to-source ratio and drawing the whole source through it with filtering. Aspect ratio is
 * not kept: 100x50 scaled to 50x50 uses factors 0.5 and 1.0.
 */
package app.autotest.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapScaler {

    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaledWidth = ((float) newWidth) / width;
        float scaledHeight = ((float) newHeight) / height;
        matrix.postScale(scaledWidth, scaledHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        int scaledAfterWidth = resizedBitmap.getWidth();
        int scaledAfterHeight = resizedBitmap.getHeight();
        return resizedBitmap;
    }

}
