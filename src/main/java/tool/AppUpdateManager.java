/*
 * Fetches the version XML with an OkGoHttp GET and flattens it into a tag-to-text map. It then
 * compares the version with the local code from AppInfoLocal.getVerCode and opens the update
 * dialog if the server's is higher. A failed request is only logged.
 */
package tool;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Xml;

import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.io.StringReader;
import java.util.HashMap;

import operation.Helper.OkGoHttp;
import operation.Helper.OkGoHttpListener;

import org.xmlpull.v1.XmlPullParser;

import tzg.update.AppInfoLocal;

/**
 * Update check against the version XML:
 * <pre>
 * &lt;update&gt;
 *     &lt;version&gt;2&lt;/version&gt;            (versionCode of the newest build)
 *     &lt;name&gt;1.1&lt;/name&gt;                 (its versionName)
 *     &lt;url&gt;https://.../app.apk&lt;/url&gt;   (where to download it)
 * &lt;/update&gt;
 * </pre>
 * A newer version is offered in a dialog whose confirm button opens the download link. When the
 * installed version is current, a toast says so only if isToast is true.
 */
public class AppUpdateManager {
    private Context mContext;
    private String mVersionXmlUrl;
    private boolean isToast;

    public AppUpdateManager(Context context, String versionXmlUrl, boolean isToast) {
        this.mContext = context;
        this.mVersionXmlUrl = versionXmlUrl;
        this.isToast = isToast;
    }

    public void checkUpdate() {
        new OkGoHttp(mContext).Url(mVersionXmlUrl).Get(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                HashMap<String, String> info = parseXml(s);
                // A missing version tag gives null and trim throws NullPointerException;
                // non-numeric text throws NumberFormatException. Either one escapes from
                // onSuccess.
                int serviceCode = Integer.parseInt(info.get("version").trim());
                // The test is strictly greater, so an equal code counts as current.
                if (serviceCode > AppInfoLocal.getVerCode(mContext)) {
                    showNoticeDialog(info.get("name"), info.get("url"));
                } else if (isToast) {
                    Toasty.normal(mContext, "当前已是最新版本").show();
                }
            }

            @Override
            public void onError(String s) {
                Logger.e("检查更新失败>>>" + s);
            }
        });
    }

    private HashMap<String, String> parseXml(String xml) {
        HashMap<String, String> info = new HashMap<String, String>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            String tag = null;
            // Walks every event to the end of the document, so a tag that appears twice keeps its
            // last text.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    // Whitespace right after an opening tag is stored too: the indentation after
                    // update is saved under "update", which the caller never reads.
                    info.put(tag, parser.getText());
                } else if (event == XmlPullParser.END_TAG) {
                    // Clearing on close stops the indentation after </version> from overwriting
                    // the version value.
                    tag = null;
                }
            }
        } catch (Exception e) {
            // Any parse failure surfaces as an unchecked exception inside onSuccess, not as an
            // empty map.
            throw new RuntimeException(e);
        }
        return info;
    }

    private void showNoticeDialog(String name, final String url) {
        new AlertDialog.Builder(mContext)
                .setTitle("软件更新")
                .setMessage("检测到新版本V" + name + "，是否立即更新？")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The link goes to whichever app handles ACTION_VIEW for that URI; the apk
                        // is not downloaded here.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
