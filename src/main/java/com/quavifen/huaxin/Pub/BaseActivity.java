/*
 * Base for the app's screens. onCreate inflates the subclass layout from setLayout, binds views,
 * builds a progress dialog and a full-screen loading dialog, and reads the network state, and only
 * then calls the subclass's init, so init can rely on all of them. The static event field holds
 * the screen that should hear network changes, and each change is saved to shared preferences
 * under "wifi_type". Permission requests go through AndPermission and report granted or denied to
 * an optional RequestPer callback.
 */
package com.quavifen.huaxin.Pub;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavifen.huaxin.Pub.Dialog.PubDialogLoading;
import com.quavifen.huaxin.Pub.Enum.EnumPubDialogLoading;
import com.quavifen.huaxin.Pub.Interface.ViewInterface;
import com.quavifen.huaxin.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import es.dmoral.toasty.Toasty;

import java.util.List;

import tool.BackgroundUtil;
import tool.MySharedPreference;
import tool.NetBroadcastReceiver;
import tool.NetUtil;
import tool.RequestPer;
import tool.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity implements NetBroadcastReceiver.NetEvent, ViewInterface {
    public BaseActivity activity = this;
    private Unbinder unbinder;
    //权限申请
    private RequestPer requestPer;
    /**
     * Request code sent with every AndPermission request; onSucceed reports success only when the
     * callback carries this code.
     */
    private final int requestCodeNum = 111111;

    //网络变化监听
    public static NetBroadcastReceiver.NetEvent event;


    //用于设备适配
    public float density;
    //整个APP的背景图片
    public BackgroundUtil backgroundUtil;

    public Window window;

    /**
     * dark=true asks for dark status-bar icons on a light bar; both branches also lay content out
     * under the status bar. Each call replaces every system UI flag on the decor view, so flags
     * set elsewhere are dropped.
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView, since the views it looks up come from this layout.
        setContentView(setLayout());
        unbinder = ButterKnife.bind(this);
        event = this;

        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        backgroundUtil = new BackgroundUtil(this);
        density = getDensity();
        // Despite its name this builds the progress dialog and sets dialogmsg before init, so
        // subclasses can call setProgressText.
        SetTitleBar();

        //自定义全屏显示Loading
        loading = new PubDialogLoading(this, EnumPubDialogLoading.全屏显示, false);


        StatusBarUtil.StatusBarLightMode(activity);


        inspectNet();

        // Runs last so subclass setup sees bound views, both dialogs, density and the current
        // network state.
        init();

    }


    public Dialog selectorDialog;
    TextView dialogmsg;

    //设置进度条
    public void setProgressText(float progress) {
        // The value is truncated, not rounded: 45.7 shows as "45%".
        dialogmsg.setText((int) progress + "%");
    }

    public void showDialog() {
        // Does nothing before SetTitleBar has built the dialog or while it is already on screen.
        if (selectorDialog != null && !selectorDialog.isShowing()) {
            selectorDialog.show();
        }
    }


    /*检测网络*/
    public PubDialogLoading loading;
    private int netMobile;


    public boolean inspectNet() {
        // Refreshes the cached state from the system before answering, whereas isNetConnect only
        // reads the cached value.
        this.netMobile = NetUtil.getNetWorkState(activity);
        return isNetConnect();
    }

    @Override
    public void onNetChange(int netMobile) {
        this.netMobile = netMobile;

        MySharedPreference.get("wifi_type", "", activity);
        // Both branches store the new state as a string under "wifi_type"; only a lost connection
        // also shows a warning toast.
        if (netMobile == NetUtil.NETWORK_NONE) {

            Toasty.warning(activity, "请检查网络").show();
            MySharedPreference.save("wifi_type", netMobile+"", activity);

        } else {
            MySharedPreference.save("wifi_type", netMobile+"", activity);

        }


    }


    public boolean isNetConnect() {

        // Wi-Fi and mobile count as connected; NETWORK_NONE and any other value count as
        // disconnected.
        if (netMobile == NetUtil.NETWORK_WIFI) {
            return true;
        } else if (netMobile == NetUtil.NETWORK_MOBILE) {
            return true;
        } else if (netMobile == NetUtil.NETWORK_NONE) {
            return false;
        }
        return false;
    }


    public void setRequestPer(RequestPer requestPer) {
        this.requestPer = requestPer;
    }

    public void RequestPermission(String[] permission) {
        AndPermission.with(this)
                .requestCode(requestCodeNum)
                .permission(permission)
                .callback(permissionListener)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框；
                // 这样避免用户勾选不再提示，导致以后无法申请权限。
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {

                        // 此对话框可以自定义，调用rationale.resume()就可以继续申请。
                        AndPermission.rationaleDialog(activity, rationale).show();
                        // The callback hears false as soon as the rationale dialog is shown,
                        // before the user decides.
                        if (requestPer != null) {
                            requestPer.isPermission(false);
                        }

                    }
                })
                .start();
    }


    public PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 申请成功
            if (requestCode == requestCodeNum) {
                if (requestPer != null) {

                    requestPer.isPermission(true);
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 申请失败
            if (requestPer != null) {
                // Unlike onSucceed, this path does not check the request code, so any failed
                // request reports false.
                requestPer.isPermission(false);
            }
            // The settings dialog appears only when some denied permission is flagged as always
            // denied; otherwise the denial is only reported.
            if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                // 用自定义的提示语引导用户到设置页面授权。
                AndPermission.defaultSettingDialog(activity, 111)
                        .setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置")
                        .show();
            }
        }
    };


    /**
     * Returns the display's scale factor, e.g. 2.0 on a 320 dpi screen, where 1dp is 2 pixels.
     */
    public float getDensity() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }

    public void SetTitleBar() {
        View view1 = getLayoutInflater().inflate(R.layout.loading_spinkit, null);//得到加载view
        dialogmsg = (TextView) view1.findViewById(R.id.msg);
        selectorDialog = new Dialog(this, R.style.CustomDialog);// 创建自定义样式dialog
        selectorDialog.setContentView(view1);// 设置布局
        // Tapping outside the dialog does not dismiss it.
        selectorDialog.setCanceledOnTouchOutside(false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers on resume so the screen in front receives network changes even if another
        // screen took the static field.
        event = this;
    }

    @Override
    protected void onDestroy() {
        // Clearing only when the field still points here keeps a newer screen, already resumed,
        // registered as the listener.
        if (event == this) {
            event = null;
        }
        super.onDestroy();
    }

    /**
     * Supplies the layout resource for setContentView; called before views are bound.
     */
    public abstract int setLayout();

    /**
     * Subclass setup hook, called at the end of onCreate.
     */
    public abstract void init();
}
