package host;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.lzy.okgo.OkGo;

import config.MyApplication;

/**
 * The app's Application as the host runs it. A device gives every app a native library folder and
 * the image library's native code; Robolectric has neither. So the folder is filled in before the
 * app starts, and afterwards the image library keeps its bytes in Java memory and transcodes in
 * Java, over the same HTTP client the app set up.
 */
public class HostApp extends MyApplication {
    @Override
    public void onCreate() {
        // Each test starts the app anew, as a new process would: screens of earlier tests that are
        // still registered must not receive this run's events.
        org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        getApplicationInfo().nativeLibraryDir = getCacheDir().getAbsolutePath();
        super.onCreate();
        Fresco.shutDown();
        Fresco.initialize(this, OkHttpImagePipelineConfigFactory.newBuilder(this, OkGo.getInstance().getOkHttpClient())
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build());
    }
}
