package tool;

import android.os.Handler;
import android.os.Looper;

/**
 * Study-time heartbeat while courseware is open: every minute the screen is shown it calls the
 * CallBack on the main thread (the viewers send KeCheng_Zhangjie_Study from it). onPause stops the
 * ticks until onResume; onClose ends them.
 */
public class StudyTimeUtil {
    // 每分钟记录一次学习时间
    private static final long INTERVAL = 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CallBack callBack;
    private boolean isPause = false;
    private boolean isClose = false;

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isClose || isPause) {
                return;
            }
            // The viewers set the callback after starting, PdfActivity only once the file is in.
            if (callBack != null) {
                callBack.onCallBack();
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    /**
     * Starts the ticks. Calling it again restarts the minute rather than adding a second ticker.
     */
    public void initThread() {
        isPause = false;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, INTERVAL);
    }

    public boolean isPause() {
        return isPause;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    public void onResume() {
        isPause = false;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, INTERVAL);
    }

    public void onPause() {
        isPause = true;
        handler.removeCallbacks(runnable);
    }

    public void onClose() {
        isClose = true;
        handler.removeCallbacks(runnable);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onCallBack();
    }
}
