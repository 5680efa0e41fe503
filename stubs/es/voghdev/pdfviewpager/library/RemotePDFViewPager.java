// Stand-in for pdfviewpager's RemotePDFViewPager: downloads a PDF with OkHttp 3 into the cache dir and reports to a DownloadFile.Listener.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The download starts in the constructor. The file goes to getCacheDir()/FileUtil.extractFileNameFromURL(url),
 * the name a PDFPagerAdapter is then given; the listener hears everything on the main thread.
 * Once downloaded, the caller sets a PDFPagerAdapter on this pager to page through the file.
 */
public class RemotePDFViewPager extends PDFViewPager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final DownloadFile.Listener listener;

    public RemotePDFViewPager(Context context, final String url, DownloadFile.Listener listener) {
        super(context);
        this.listener = listener;
        final File dest = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url));
        // The download runs on a fresh OkHttpClient of its own, not on pdfviewpager's
        // HttpURLConnection-based downloader, so it shares no client, cache or settings with the
        // app's OkGo calls.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    final int total = (int) response.body().contentLength();
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(dest);
                    try {
                        byte[] buf = new byte[8192];
                        int read = 0;
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            read += n;
                            final int progress = read;
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgressUpdate(progress, total);
                                }
                            });
                        }
                    } finally {
                        out.close();
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(url, dest.getAbsolutePath());
                        }
                    });
                } catch (IOException e) {
                    failure(e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void failure(final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(e);
            }
        });
    }
}
