package host;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.lzy.okgo.OkGo;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import config.MyApplication;
import dykj.util.OkHttpClientManager;

/**
 * The app's Application as the host runs it. A device gives every app a native library folder and
 * the image library's native code; Robolectric has neither. So the folder is filled in before the
 * app starts, and afterwards the image library keeps its bytes in Java memory and transcodes in
 * Java, over the same HTTP client the app set up. When a test ends, the requests still out are
 * cancelled and what works on their answers is waited for, so that all they post to the main thread is
 * posted while the host can still clear it, and none of it reaches the next test.
 */
public class HostApp extends MyApplication {
    private ImagePipelineConfig images;

    @Override
    public void onCreate() {
        // Each test starts the app anew, as a new process would: screens of earlier tests that are
        // still registered must not receive this run's events.
        org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        getApplicationInfo().nativeLibraryDir = getCacheDir().getAbsolutePath();
        super.onCreate();
        Fresco.shutDown();
        images = OkHttpImagePipelineConfigFactory.newBuilder(this, OkGo.getInstance().getOkHttpClient())
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build();
        Fresco.initialize(this, images);
    }

    @Override
    public void onTerminate() {
        okhttp3.Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        dispatcher.cancelAll();
        com.squareup.okhttp.Dispatcher legacy = org.robolectric.util.ReflectionHelpers.<com.squareup.okhttp.OkHttpClient>getField(
                OkHttpClientManager.getInstance(), "mOkHttpClient").getDispatcher();
        ExecutorSupplier supplier = images.getExecutorSupplier();
        Executor[] workers = {supplier.forLocalStorageRead(), supplier.forDecode(), supplier.forBackgroundTasks(), supplier.forLightweightBackgroundTasks()};
        long end = System.currentTimeMillis() + 5000;
        boolean busy = true;
        while (busy && System.currentTimeMillis() < end) {
            busy = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() + legacy.getRunningCallCount() + legacy.getQueuedCallCount() > 0;
            for (Executor worker : workers) {
                busy |= ((ThreadPoolExecutor) worker).getActiveCount() > 0 || !((ThreadPoolExecutor) worker).getQueue().isEmpty();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        super.onTerminate();
    }
}
