/*
 * Dispatches JPush broadcasts on the intent action string and logs each one with a dump of its
 * extras. Custom messages and opened notifications carry a JSON EXTRA that JsonTool turns into a
 * JiguangReceiverDao, whose ext value picks a screen: "shutdown" opens ShutdownActivity and "msg"
 * opens MessageActivity. A received notification posts an EventBusMsgBean to the default EventBus
 * so subscribed screens can refresh. printBundle only builds log text and has no effect on
 * dispatch.
 */
package config.BroadcastReceive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.quavifen.huaxin.Pub.ShutdownActivity;
import com.quavifen.huaxin.fragment4.activity.Messages.MessageActivity;
import com.orhanobut.logger.Logger;

import java.util.Iterator;

import open.dao.EventBusMsgBean;
import open.dao.JiguangReceiverDao;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import tool.JsonTool;

/**
 * Description:极光广播接收者
 *  收到通知时封装EventBusMsgBean发送到EventBus，然后被注册的界面监听
 */

public class JiguangReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "[JiguangReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[JiguangReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[JiguangReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            Logger.d("bundle.toString()>>>"+bundle.getString("cn.jpush.android.EXTRA"));
            JiguangReceiverDao custom = JsonTool.parseObject(bundle.getString("cn.jpush.android.EXTRA"),JiguangReceiverDao.class);
            // Only an ext of "shutdown" forces the exit screen. A missing EXTRA or ext is ignored.
            if(custom!=null&&"shutdown".equals(custom.getExt())){//强制退出
                Intent intent1 = new Intent(context, ShutdownActivity.class);
                // The whole push bundle, EXTRA included, is forwarded so the started screen can
                // read the message itself.
                intent1.putExtras(bundle);
                // NEW_TASK is required because a receiver's context is not an Activity; CLEAR_TASK
                // removes every activity already in the task, so the shutdown screen is left alone
                // and Back cannot return into the app.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent1);
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[JiguangReceiver] 接收到推送下来的通知");
            // Bundle.getInt returns 0 when the key is absent, so a missing id is logged as 0
            // rather than failing.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[JiguangReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            //发布到消息页将推送消息刷新
            EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.推送消息,null));

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[JiguangReceiver] 用户点击打开了通知");
            JiguangReceiverDao opened = JsonTool.parseObject(bundle.getString("cn.jpush.android.EXTRA"),JiguangReceiverDao.class);
            if(opened!=null&&"msg".equals(opened.getExt())){//跳转到消息界面
                Intent intent1 = new Intent(context, MessageActivity.class);
                intent1.putExtras(bundle);
                // With CLEAR_TOP, an existing MessageActivity in the task has the activities above
                // it closed instead of a second copy stacking on top; NEW_TASK again allows
                // starting from the receiver context.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[JiguangReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[JiguangReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Log.d(TAG, "[JiguangReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra key, reading the two known typed keys with getInt and
        // getBoolean, since getString would give null for a non-string value.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA adds nothing to the dump; continue moves on to the next key.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // EXTRA is expanded into one line per JSON field, e.g. {"ext":"msg"} appends
                    // "key:cn.jpush.android.EXTRA, value: [ext - msg]"; a malformed string only
                    // logs an error and the loop goes on with the remaining keys.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
