// Stand-in for pdfviewpager's DownloadFile: the listener RemotePDFViewPager reports its download to.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {

    /** Called on the main thread. */
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        /** bytes read so far, and the whole length (-1 when the server does not say). */
        void onProgressUpdate(int progress, int total);
    }
}
