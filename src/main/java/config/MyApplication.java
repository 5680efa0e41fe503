/*
 * Sets up process-wide services when the app starts and exposes the database session through a
 * static instance. onCreate runs a fixed sequence: it stores the instance, clears user info,
 * starts Bugly and MobSDK, builds the OkGo HTTP client, opens the greenDAO database, then starts
 * Fresco, JPush and the X5 web engine. initOkGo and initFresco share the builder field, so OkGo
 * must be set up first for Fresco to get the same timeouts, cookies and certificate settings.
 */
package config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.https.HttpsUtils;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.mob.MobApplication;
import com.mob.MobSDK;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.Bugly;
import com.tencent.smtt.sdk.QbSdk;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.security.cert.CertificateException;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

import open.dao.greendao.DaoMaster;
import open.dao.greendao.DaoSession;

import tool.PUB;
import tool.UserComm;

public class MyApplication extends MobApplication {
    /**
     * Static handle set in onCreate; getInstances returns null until then.
     */
    public static MyApplication instances;
    private SQLiteDatabase db;

    private DaoMaster.DevOpenHelper mHelper;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    /**
     * Database file name passed to DevOpenHelper; a different name would open a separate, empty
     * database.
     */
    private String GreenDaoName = "hxdb20181012";
    private String CrashReportAppid = "YOUR_BUGLY_APP_ID";

    private OkHttpClient.Builder builder;

    @Override
    protected void attachBaseContext(Context paramBase) {
        super.attachBaseContext(paramBase);
        // MultiDex.install runs only when PUB.version is at most 21. Any failure is logged, and
        // startup continues.
        if (PUB.version <= 21) {
            try {
                MultiDex.install(this);
            } catch (Exception e) {
                Logger.e(e.toString());
            }
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Set first, so any code run later in onCreate can reach the application through
        // getInstances.
        instances = this;
        UserComm.ClearUserInfo();
        Bugly.init(getApplicationContext(), CrashReportAppid, false);
        MobSDK.init(this);

        // initOkGo assigns the builder before opening the certificate asset. If that open throws
        // IOException, the exception is only printed and OkGo stays uninitialised, but initFresco
        // still builds from the partly configured builder.
        try {
            //1.OKGO
            initOkGo();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Opens the database synchronously on the main thread before Fresco starts; getDaoSession
        // and getDb return null until this has run.
        initGreenDao(); //数据库

        //配置Frsco
        initFresco(); //初始化图片融合库


        //Jpush
        initJPush();
        //腾讯浏览
        initQbSdk();
    }

    //处理https请求
    public static void handleSSLHandshake() {
        try {
            TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] x509Certificates, String s) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }};

            SSLContext sc = SSLContext.getInstance("TLS");
            // trustAllCerts信任所有的证书
            sc.init(null, trustAllCerts, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }

    private void configPicasso() {
        HttpsUtils.SSLParams sslParams = null;
        try {
            sslParams = HttpsUtils.getSslSocketFactory(null, null, new InputStream[]{getAssets().open("hxdi.crt")});
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        return true;
                    }
                })
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .build();
        Picasso picasso = new Picasso.Builder(this).downloader(new OkHttp3Downloader(client)).build();
        Picasso.setSingletonInstance(picasso);
    }

    /**
     * Passing null means no callback reports when the X5 environment is ready.
     */
    private void initQbSdk() {
        // 初始化X5环境
        QbSdk.initX5Environment(getApplicationContext(), null);
    }


    private void initJPush() {
        // 正式版时，设置为false，关闭调试
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    /**
     * Needs initOkGo to have run; otherwise builder is null and build throws NullPointerException.
     * Fresco gets its own client, built from the same logging, timeout, cookie and certificate
     * settings as OkGo.
     */
    private void initFresco() {
        OkHttpClient okHttpClient = this.builder.build();
        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory
                .newBuilder(this.getApplicationContext(), okHttpClient)
                .build();
        Fresco.initialize(this.getApplicationContext(), config);
    }

    /**
     * DevOpenHelper creates the tables on first open. The DaoMaster and the session both sit on
     * the one writable connection kept in db.
     */
    private void initGreenDao() {
        mHelper = new DaoMaster.DevOpenHelper(this, GreenDaoName, null);
        db = mHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    public static MyApplication getInstances() {
        return instances;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    /**
     * Configures the shared builder and passes a client built from it to OkGo as the global
     * default. Requests may override these settings one by one.
     */
    private void initOkGo() throws IOException {

        this.builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");        //log打印拦截器
        // BODY level logs full request and response bodies through the "OkGo" tag.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        this.builder.addInterceptor(loggingInterceptor);

        // Each timeout is 60000 ms, that is 60 seconds, for reads, writes and connects alike.
        this.builder.readTimeout(60000L, TimeUnit.MILLISECONDS);     //全局的读取超时时间
        this.builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);    //全局的写入超时时间
        this.builder.connectTimeout(60000L, TimeUnit.MILLISECONDS); //全局的连接超时时间

        // Cookies are held in memory only, so they are gone when the process ends.
        this.builder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));            //使用内存保持cookie
        // 只信任证书文件中的服务器证书
        HttpsUtils.SSLParams sslParams1 = HttpsUtils.getSslSocketFactory(getAssets().open("hxdi.crt"));

        this.builder.sslSocketFactory(sslParams1.sSLSocketFactory, sslParams1.trustManager);
        // Certificate trust comes from the asset file, and the host name is then checked
        // separately against the certificate.
        this.builder.hostnameVerifier(new SafeHostnameVerifier());

        //-----------以下设置的所有参数是全局参数,同样的参数可以在请求的时候再设置一遍,那么对于该请求来讲,请求中的参数会覆盖全局参数-------------//
        OkGo.getInstance().init(this)
                .setOkHttpClient(this.builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(2);           //全局超时重试次数
    }

    /**
     * Delegates to OkHttp's standard OkHostnameVerifier, which matches the host name against the
     * names in the server certificate.
     */
    private class SafeHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return OkHostnameVerifier.INSTANCE.verify(hostname, session);
        }
    }

    private class SafeTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
            try {
                for (X509Certificate certificate : chain) {
                    certificate.checkValidity(); //检查证书是否有效，这里主要针对证书是否过期
                }
            } catch (Exception e) {
                try {
                    throw new CertificateException(e.toString());
                } catch (CertificateException e1) {
                    e1.printStackTrace();
                }
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
