/*
 * Shows msg as a short toast through ToastUtil.
 */
package dykj.tool;

import android.content.Context;

public class MyConfig {

    public static void showMsg(Context context, String msg) {
        ToastUtil.show(context, msg);
    }
}
