/*
 * Shows a volume level as a short toast in the centre of the screen, keeping one toast and its
 * inflated progress view across calls.
 */
package open.videoplayer;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.quavifen.huaxin.R;

public class VolumnController {
    private Context context;

    private Toast toast;
    private VolumnView volumnView;

    public VolumnController(Context context) {
        this.context = context;
    }

    public void show(float progress) {
        // The toast is built only on the first call. Later calls reuse the same toast and view and
        // only update the progress.
        if (toast == null) {
            toast = new Toast(context);
            View toolView = LayoutInflater.from(context).inflate(R.layout.tool_videoplay, null);
            volumnView = (VolumnView) toolView.findViewById(R.id.volumnView);
            toast.setView(toolView);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
        }

        // The progress value is passed to the view unchanged.
        volumnView.setProgress(progress);
        toast.show();
    }
}
