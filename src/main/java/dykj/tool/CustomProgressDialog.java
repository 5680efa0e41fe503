/*
 * A title-less dialog built in code that shows a spinner with a settable message below it.
 * Touching outside it does not dismiss it.
 */
package dykj.tool;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner with a message under it.
 */
public class CustomProgressDialog extends Dialog {
    private TextView tvMsg;

    /**
     * Private so that instances come only from createDialog.
     */
    private CustomProgressDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(40, 30, 40, 30);
        layout.addView(new ProgressBar(context));
        tvMsg = new TextView(context);
        layout.addView(tvMsg);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public static CustomProgressDialog createDialog(Context context) {
        return new CustomProgressDialog(context);
    }

    public void setMessage(String msg) {
        tvMsg.setText(msg);
    }
}
