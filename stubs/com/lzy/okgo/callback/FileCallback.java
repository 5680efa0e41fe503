// Stand-in for OkGo's FileCallback (com.lzy.okgo.callback), written from this app's calls.
package com.lzy.okgo.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/** Saves the response body in the given folder under the last path segment of the URL. */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;

    public FileCallback(String destFileDir) {
        this.destFileDir = destFileDir;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        List<String> segments = response.request().url().pathSegments();
        String name = segments.get(segments.size() - 1);
        if (name.isEmpty()) name = "download";
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, name);
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
