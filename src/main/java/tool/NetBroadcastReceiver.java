package tool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.quavifen.huaxin.Pub.BaseActivity;

/**
 * Declared in the manifest for CONNECTIVITY_CHANGE. Passes the new NetUtil state to the screen
 * that last registered itself as BaseActivity.event.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            int netWorkState = NetUtil.getNetWorkState(context);
            // No screen has registered before the first BaseActivity is created.
            if (BaseActivity.event != null) {
                BaseActivity.event.onNetChange(netWorkState);
            }
        }
    }

    // 网络状态变化回调
    public interface NetEvent {
        void onNetChange(int netMobile);
    }
}
