/*
 * Shows the signed-in user's avatar, phone and email and lets the user change them or log out.
 * Tapping the avatar opens the system picker. onActivityResult re-encodes the picked image as
 * base64 JPEG text, keeps its Uri and calls IconChange, and the reply in initBindingView shows the
 * new avatar or an error. Phone and email are changed in other activities, which report back
 * through EventBus events that update the two text views; this activity stays registered on the
 * bus from onCreate to onDestroy. Logging out asks for confirmation, then clears the saved
 * account, password and user info, closes the main screen and opens the login screen.
 */
package com.quavifen.huaxin.fragment4.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.Pub.Enum.EnumSelectPhoto;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.loginAndRegister.LoginActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import es.dmoral.toasty.Toasty;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import open.dao.EventBusMsgBean;

import operation.GetUserOP;
import operation.ResultBean.PubGeneralBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.PUB;
import tool.UserComm;

/**
 * 系统设置：头像、手机号码、邮箱、退出登录。The "imghead" extra is the current avatar path.
 */
public class SystemSettingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_sdv_head)
    SimpleDraweeView imgSdvHead;
    @BindView(R.id.tv_moblie)
    TextView tvMoblie;
    @BindView(R.id.tv_email)
    TextView tvEmail;

    private GetUserOP userOP;
    /**
     * The picture sent with the last IconChange; shown once the server accepts it.
     */
    private Uri headUri;

    @Override
    public int setLayout() {
        return R.layout.activity_system_setting;
    }

    @Override
    public void init() {
        tvTitle.setText("系统设置");
        userOP = new GetUserOP(this, this);
        // The extra holds a path, which is appended to a fixed host to form the image address.
        imgSdvHead.setImageURI("https://study.example" + getIntent().getStringExtra("imghead"));
        // Reads the static user held by MainFragmentActivity, so this screen expects a signed-in
        // user.
        tvMoblie.setText(MainFragmentActivity.user.getMobile());
        tvEmail.setText(MainFragmentActivity.user.getEmail());
    }

    @Override
    public void initLoadStart() {
        showDialog();
    }

    @Override
    public void initLoadEnd() {
        selectorDialog.dismiss();
    }

    /**
     * Only IconChange answers here, with a bare bean and without initLoadEnd.
     */
    @Override
    public void initBindingView(Object o) {
        initLoadEnd();
        PubGeneralBean bean = (PubGeneralBean) o;
        if (bean.getMessage() == 1) {
            // The local headUri is shown instead of a server address, so the avatar changes at
            // once without a new download.
            imgSdvHead.setImageURI(headUri);
            Toasty.success(this, bean.getMessagestr()).show();
        } else {
            Toasty.error(this, bean.getMessagestr()).show();
        }
    }

    @OnClick({R.id.llay_back, R.id.ll_head, R.id.ll_moblie, R.id.ll_email, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_back:
                finish();
                break;
            case R.id.ll_head:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // The enum constant's ordinal is used as the request code, and onActivityResult
                // checks for the same value.
                startActivityForResult(intent, EnumSelectPhoto.选择头像.ordinal());
                break;
            case R.id.ll_moblie:
                startActivity(new Intent(this, ChangeBindMoblieActivity.class));
                break;
            case R.id.ll_email:
                startActivity(new Intent(this, ChangeBindEmailActivity.class));
                break;
            case R.id.tv_logout:
                PUB.showNormalDialogOne(this, "温馨提醒", "是否退出登录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 清空本地账号密码, as ShutdownActivity does
                        PUB.SharedPreferences(SystemSettingActivity.this, "account", "");
                        PUB.SharedPreferences(SystemSettingActivity.this, "password", "");
                        UserComm.ClearUserInfo();
                        // The main screen may already be gone, so it is finished only when the
                        // static reference is set; otherwise it would stay under the login screen.
                        if (null != MainFragmentActivity.main) {
                            MainFragmentActivity.main.finish();
                        }
                        startActivity(new Intent(SystemSettingActivity.this, LoginActivity.class));
                        finish();
                    }
                }, null);
                break;
        }
    }

    /**
     * The picked picture goes to the server as base64 JPEG text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request, a cancelled picker, or a result without a Uri all return
        // without sending anything.
        if (requestCode != EnumSelectPhoto.选择头像.ordinal() || resultCode != RESULT_OK || data == null || data.getData() == null)
            return;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // decodeStream returns null for data it cannot decode. The compress call then fails,
            // and the catch turns that into the read-failure toast.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 80 of 100; any picked format is re-encoded as JPEG before upload.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            // The Uri is saved only after encoding succeeds and just before the request, so
            // initBindingView shows the picture that was sent.
            headUri = data.getData();
            // NO_WRAP keeps the base64 text on one line.
            userOP.IconChange(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP), MainFragmentActivity.user.getUID());
        } catch (Exception e) {
            Toasty.error(this, "图片读取失败").show();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because registration lasts from onCreate to onDestroy, updates from the change screens
        // still arrive while this activity sits behind them.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusMsgBean eventBusMsgBean) {
        switch (eventBusMsgBean.getmEnumStatus()) {
            case 手机换绑成功:
                tvMoblie.setText((String) eventBusMsgBean.getObject());
                break;
            case 邮箱换绑成功:
                tvEmail.setText((String) eventBusMsgBean.getObject());
                break;
        }
    }
}
