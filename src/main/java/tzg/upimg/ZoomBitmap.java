/*
 * Scales a bitmap through a matrix whose x and y factors are set separately, so the aspect ratio
 * can change.
 */
package tzg.upimg;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ZoomBitmap {

    /**
     * 把图片缩放到给定的宽和高
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        Matrix matrix = new Matrix();
        // For a 200x100 image and a 100x100 target, the factors are 0.5 and 1.0.
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        return Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
    }
}
