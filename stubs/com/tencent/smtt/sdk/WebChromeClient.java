// Stand-in for the X5 engine's WebChromeClient: the callbacks this app's clients override, fed by com.tencent.smtt.sdk.WebView from the platform client.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
