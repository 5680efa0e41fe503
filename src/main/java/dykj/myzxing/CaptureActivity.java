package dykj.myzxing;

import android.content.Intent;
import android.widget.Toast;

import com.google.zxing.client.android.CaptureActivity2;

/**
 * 扫一扫。相机取景是设备的事，这里与 CaptureActivity2 一样解码 Intent 的 data Uri 给出的图片（file: 或 content:）：
 * 识别出的文字放在结果的 "result" 中返回并提示出来；没有图片或认不出二维码时返回 RESULT_CANCELED。
 */
public class CaptureActivity extends CaptureActivity2 {

    @Override
    protected void deliver(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        setResult(RESULT_OK, new Intent().putExtra("result", text));
    }
}
