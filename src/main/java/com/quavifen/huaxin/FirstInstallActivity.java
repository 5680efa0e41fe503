/*
 * Shows a first-launch screen listing six device permissions and why each is wanted, then moves on
 * to the login screen once the user decides. init reads a stored flag: when it is not "1" the list
 * is filled and shown, otherwise the activity forwards to login at once. On Android 6.0 and above,
 * agreeing checks storage, coarse location and camera, requests any that are missing, and leaves
 * onRequestPermissionsResult to finish the flow. Below 6.0, and on declining, the flag is stored
 * as "1" and login opens. The click handler and the permission callback share isPermission and the
 * request code 999.
 */
package com.quavifen.huaxin;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.Pub.adapter.FirstInstallAdapter;
import com.quavifen.huaxin.loginAndRegister.LoginActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import open.tbs.WebCoreAction;

import operation.ParameterBean.FirstInstallBean;

import tool.PUB;

public class FirstInstallActivity extends BaseActivity {

    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_click_disagree)
    TextView tvClickDisagree;
    @BindView(R.id.tv_click_agree)
    TextView tvClickAgree;
    private FirstInstallAdapter mFirstInstallAdapter;
    /**
     * Set to true once all three requested permissions are found granted; initAuth proceeds only
     * when it is true.
     */
    private boolean isPermission = false;
    /**
     * Holds the last value read in init; being static, it is shared by every instance of this
     * activity.
     */
    private static String FirstInstall;

    @Override
    public void initBindingView(Object view) {

    }

    @Override
    public void initLoadStart() {

    }

    @Override
    public void initLoadEnd() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_first_install;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void init() {
        // Stays hidden until the flag check decides the screen is needed, so returning users never
        // see the list before being forwarded.
        llMain.setVisibility(View.GONE);
        FirstInstall = PUB.SharedPreferences(FirstInstallActivity.this, "FirstInstall", "#read");
        // Any result other than exactly "1", including null or empty, is treated as a first
        // launch.
        if (FirstInstall == null || TextUtils.isEmpty(FirstInstall) || !FirstInstall.equals("1")) {
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
            rvMain.setLayoutManager(mLinearLayoutManager);
            // Each entry pairs an icon, a permission title and the reason text shown in its list
            // row.
            List<FirstInstallBean> mData = new ArrayList<>();
            mData.add(new FirstInstallBean(R.mipmap.ico_dw, "定位", "为您提供附近的线下培训课程、活动及相关学习资讯。"));
            mData.add(new FirstInstallBean(R.mipmap.ico_xc, "相册", "为您把想要下载的图片存到手机里或者帮您实现图片搜索等上传照片的功能。"));
            mData.add(new FirstInstallBean(R.mipmap.ico_sxt, "摄像头", "为您在需要拍摄照片上传和扫描二维码时使用。"));
            mData.add(new FirstInstallBean(R.mipmap.ico_mkf, "麦克风", "为您在信息检索时便捷输入及直播交流问答。"));
            mData.add(new FirstInstallBean(R.mipmap.ico_tz, "通知", "可能包括提醒、声音和图标标记。这些可在手机系统设置配置。"));
            mData.add(new FirstInstallBean(R.mipmap.ico_cc, "存储", "存储或者读取存储卡中的内容。"));
            //设置RecyclerView的Adapter
            mFirstInstallAdapter = new FirstInstallAdapter(mData);
            rvMain.setAdapter(mFirstInstallAdapter);
            llMain.setVisibility(View.VISIBLE);
        }else{
            startActivity(new Intent(FirstInstallActivity.this,LoginActivity.class));
            // finish removes this screen from the back stack, so Back from login does not return
            // here.
            finish();
        }
    }

    /**
     * 跳转方法
     */
    private void initAuth() {
        // While the permission request is still pending, isPermission is false and nothing happens
        // here; the callback completes the navigation instead.
        if (isPermission) {
            PUB.SharedPreferences(FirstInstallActivity.this, "FirstInstall", "1");
            startActivity(new Intent(FirstInstallActivity.this, LoginActivity.class));
            finish();
        }
    }

    /**
     * 请求app权限
     */
    private void initApplyPermission() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum equals 0 only when all
        // three are granted; for example granted, denied, granted sums to -1 and triggers the
        // request.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                + ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Requests all three even if some are already granted; the answer arrives in
            // onRequestPermissionsResult with code 999.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION
                            , Manifest.permission.CAMERA}, 999);
        } else {
            isPermission = true;
        }
    }

    @OnClick({R.id.tv_agreement, R.id.tv_click_disagree, R.id.tv_click_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                // Opens the agreement page under the given title; the flow is not advanced, so
                // this screen stays underneath.
                new WebCoreAction(this,"https://app.example/M/Agreement.aspx","隐私条款");
                break;
            case R.id.tv_click_disagree:
                // Declining also stores "1", so this screen is not shown again on later launches.
                PUB.SharedPreferences(FirstInstallActivity.this, "FirstInstall", "1");
                startActivity(new Intent(FirstInstallActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.tv_click_agree:
                initAction();
                break;
        }
    }

    private void initAction() {
        //安卓6.0以上和以下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //安卓6.0以上

            initApplyPermission();
            // Runs right after the request is issued, so it navigates only when the check above
            // found everything already granted.
            initAuth();
        } else {
            // Runtime permission dialogs do not exist before 6.0, so the flow completes at once.
            PUB.SharedPreferences(FirstInstallActivity.this, "FirstInstall", "1");
            startActivity(new Intent(FirstInstallActivity.this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each permission is rechecked directly rather than read from grantResults; the first one
        // still denied shows a toast and returns, leaving the user on this screen to tap agree
        // again.
        if (requestCode == 999) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                Toasty.normal(this, "权限被禁用").show();
                return;
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Toasty.normal(this, "权限被禁用").show();
                return;
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Toasty.normal(this, "权限被禁用").show();
                return;
            } else {
                isPermission = true;
                PUB.SharedPreferences(FirstInstallActivity.this, "FirstInstall", "1");
                startActivity(new Intent(FirstInstallActivity.this, LoginActivity.class));
                finish();
            }
        }
        // Reached for other request codes and after all three are granted; the denied paths return
        // before it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
