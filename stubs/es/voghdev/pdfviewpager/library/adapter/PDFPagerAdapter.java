// Stand-in for pdfviewpager's PDFPagerAdapter: pages of a local PDF rendered by android.graphics.pdf.PdfRenderer, one ImageView each.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;

public class PDFPagerAdapter extends PagerAdapter {
    private final Context context;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;

    /**
     * path is a file path, or a bare file name in the cache dir (where RemotePDFViewPager stores its downloads).
     * A file that cannot be opened as a PDF gives no pages, and so does a host with no PDF renderer (the
     * Robolectric host has none: PdfRenderer fails there).
     */
    public PDFPagerAdapter(Context context, String path) {
        this.context = context;
        File file = new File(path);
        if (!file.isAbsolute()) {
            file = new File(context.getCacheDir(), path);
        }
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException | LinkageError e) {
            Log.e("PDFPagerAdapter", "cannot open " + file, e);
        }
    }

    @Override
    public int getCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PdfRenderer.Page page = renderer.openPage(position);
        // as wide as the pager (or 2 pixels a point before it is laid out), keeping the page's proportions
        int width = container.getWidth() > 0 ? container.getWidth() : page.getWidth() * 2;
        int height = Math.max(1, width * page.getHeight() / page.getWidth());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        ImageView image = new ImageView(context);
        image.setImageBitmap(bitmap);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Releases the renderer and the file. */
    public void close() {
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException e) {
            Log.e("PDFPagerAdapter", "close", e);
        }
    }
}
