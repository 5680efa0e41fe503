/*
 * Starts WebCoreActivity for a URL, passing it in "inputurl" and a title in "titlename". The third
 * constructor also passes "KCID" and starts the activity for a result.
 */
package open.tbs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class WebCoreAction {

    /**
     * An empty title makes WebCoreActivity show its toolbar with an up arrow instead of the titled
     * top bar.
     */
    public WebCoreAction(Context mContext, String urlstr) {
        Intent intent = new Intent(mContext, WebCoreActivity.class);
        intent.putExtra("inputurl", urlstr);
        intent.putExtra("titlename", "");
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as an application context,
        // start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public WebCoreAction(Context mContext, String urlstr, String tieleStr) {
        Intent intent = new Intent(mContext, WebCoreActivity.class);
        intent.putExtra("inputurl", urlstr);
        intent.putExtra("titlename", tieleStr);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * mContext only builds the intent, and the activity starts it with request code 1 so the
     * caller can get a result. A non-empty kcid turns on study-time tracking.
     */
    public WebCoreAction(Context mContext, Activity activity, String urlstr, String tieleStr, String kcid) {
        Intent intent = new Intent(mContext, WebCoreActivity.class);
        intent.putExtra("inputurl", urlstr);
        intent.putExtra("titlename", tieleStr);
        intent.putExtra("KCID", kcid);
        activity.startActivityForResult(intent, 1);
    }
}
