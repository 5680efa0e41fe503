// Stand-in for the camera scanner CaptureActivity2: decodes with zxing core the picture given as the Intent's data Uri (file: or content:), in place of a camera frame.
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * No view: it finishes at once with RESULT_OK and the decoded text in the extra "CaptureIsbn", or with
 * RESULT_CANCELED when there is no picture or no code is found in it.
 */
public class CaptureActivity2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = decode(getIntent().getData());
        if (text != null) {
            deliver(text);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** Hands the decoded text back to the caller. */
    protected void deliver(String text) {
        setResult(RESULT_OK, new Intent().putExtra("CaptureIsbn", text));
    }

    private String decode(Uri picture) {
        if (picture == null) {
            return null;
        }
        Bitmap bitmap;
        try {
            InputStream in = getContentResolver().openInputStream(picture);
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Log.e("CaptureActivity2", "cannot read " + picture, e);
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(image, hints).getText();
        } catch (ReaderException e) {
            // the finder pattern search can miss the code of a clean picture of it alone: read it then as zxing reads a pure barcode
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            try {
                return new MultiFormatReader().decode(image, hints).getText();
            } catch (ReaderException again) {
                return null;
            }
        }
    }
}
