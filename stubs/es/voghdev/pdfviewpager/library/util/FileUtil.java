// Stand-in for pdfviewpager's FileUtil: the file name a downloaded PDF is kept under.
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {

    /** The part after the last '/', e.g. "https://h.example/files/a.pdf" gives "a.pdf". */
    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
