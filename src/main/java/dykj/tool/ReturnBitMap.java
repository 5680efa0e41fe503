package dykj.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ReturnBitMap {

    /**
     * Reads the image file at path, shrunk by inSampleSize in each direction (4 gives a quarter
     * of the width and height). Null when the file cannot be decoded.
     */
    public static Bitmap getBitmapFromFileUrl(String path, int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
