/*
 * Signs a user in and starts registration from one screen with two panels. init prefills the saved
 * credentials and asks for the privacy version. Every reply comes back to initBindingView as a
 * BindData, whose list name selects login, privacy version, code sent or code verified. A new
 * privacy version, or either registration button, opens the agreement screen for a result.
 * onActivityResult then either stores the confirmed privacy version or records the user type and
 * switches to the registration panel. A successful login saves the credentials, stores the user
 * and opens the main screen; a verified code passes the phone and type on to the next registration
 * step.
 */
package com.quavifen.huaxin.loginAndRegister;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.ReadingProtocolActivity;

import config.FinalParameter;

import es.dmoral.toasty.Toasty;

import operation.GetUserOP;
import operation.Helper.BindData;
import operation.ResultBean.BaseBean;
import operation.ResultBean.PubGeneralBean;
import operation.ResultBean.UserBean;

import tool.PUB;
import tool.UserComm;

import view.GetBtnCodeView;

/**
 * 登录。Registration starts here too: pick staff or external, confirm the agreement, then verify
 * the phone number by SMS before RegisterSecondOneActivity takes the rest.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Created only once a code has been sent, so it stays null until then and onDestroy checks for
     * that.
     */
    private GetBtnCodeView btnCodeView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    private GetUserOP userOP;
    /**
     * account and password hold the last submitted values and are saved only after login succeeds.
     * phone is the number a code was last sent for or checked against. privacyVersion is the
     * server's latest version, stored only once it is confirmed.
     */
    private String account, password, phone, privacyVersion;
    /** The agreement screen's type when it shows a new privacy policy rather than a registration. */
    private static final int PRIVACY = -1;
    /**
     * Set from the agreement screen's result, shown in the registration title and passed on as the
     * type extra.
     */
    private int mType = 1;//UserType  ==  0：内部   1 ：外部

    @Override
    public int setLayout() {
        return R.layout.activity_login_new;
    }

    @Override
    public void init() {
        userOP = new GetUserOP(this, this);
        tvTitle.setText("登录");
        // ShutdownActivity and logout empty these, so only a user who has not logged out finds
        // them filled in.
        etAccount.setText(PUB.SharedPreferences(this, "account", "#read"));
        etPassword.setText(PUB.SharedPreferences(this, "password", "#read"));
        // Asked on every start; the answer decides whether the agreement is shown before anything
        // else.
        userOP.getPrivacyVersion();
    }

    @Override
    public void initLoadStart() {
        showDialog();
    }

    @Override
    public void initLoadEnd() {
        selectorDialog.dismiss();
    }

    @Override
    public void initBindingView(Object o) {
        BindData bindData = (BindData) o;
        switch (bindData.getListName()) {
            case 登录:
                UserBean user = (UserBean) bindData.getBean();
                if (user.getMessage() == 1) {
                    // The user is kept in UserComm before the main screen opens. Credentials are
                    // saved only on success, so a wrong password never replaces the stored one.
                    UserComm.userInfo = user;
                    PUB.SharedPreferences(this, "account", account);
                    PUB.SharedPreferences(this, "password", password);
                    startActivity(new Intent(this, MainFragmentActivity.class));
                    finish();
                } else {
                    Toasty.error(this, user.getMessagestr()).show();
                }
                break;
            case 隐私版本:
                // A privacy policy this device has not confirmed yet is shown first; confirming it
                // stores its version.
                privacyVersion = ((BaseBean) bindData.getBean()).getMessagestr();
                // A null version skips the check. Example: if the stored version is 3 and the
                // server sends 4, the agreement opens; if they match, nothing is shown.
                if (privacyVersion != null && !privacyVersion.equals(PUB.SharedPreferences(this, "PrivacyVersion", "#read"))) {
                    readProtocol(PRIVACY);
                }
                break;
            case 注册验证码获取:
                PubGeneralBean codeBean = (PubGeneralBean) bindData.getBean();
                if (codeBean.getMessage() == 1) {
                    // The countdown on the send button starts only after the server confirms the
                    // code was sent.
                    btnCodeView = new GetBtnCodeView(tvSendCode, 60000, 1000);
                    btnCodeView.start();
                    Toasty.success(this, codeBean.getMessagestr()).show();
                } else {
                    Toasty.error(this, codeBean.getMessagestr()).show();
                }
                break;
            case 手机注册短信验证:
                PubGeneralBean validateBean = (PubGeneralBean) bindData.getBean();
                if (validateBean.getMessage() == 1) {
                    // The verified phone and the chosen type go on to the next step, and this
                    // screen stays open underneath.
                    Intent intent = new Intent(this, RegisterSecondOneActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("type", mType);
                    startActivity(intent);
                } else {
                    Toasty.error(this, validateBean.getMessagestr()).show();
                }
                break;
        }
    }

    @OnClick({R.id.llay_back, R.id.tv_click_login, R.id.tv_forget, R.id.tv_register_staff, R.id.tv_register_external, R.id.tv_send_code, R.id.tv_click_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_back:
                // On the registration panel, back returns to login instead of closing the screen.
                if (llRegister.getVisibility() == View.VISIBLE) {
                    showLogin(true);
                } else {
                    finish();
                }
                break;
            case R.id.tv_click_login:
                account = etAccount.getText().toString().trim();
                password = etPassword.getText().toString().trim();
                // The account is checked before the password, so with both blank only the account
                // prompt appears.
                if (account.equals("")) {
                    Toasty.normal(this, "请输入账号").show();
                    break;
                }
                if (password.equals("")) {
                    Toasty.normal(this, "请输入密码").show();
                    break;
                }
                userOP.Login(account, password);
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            case R.id.tv_register_staff:
                // 0 is staff and 1 is external, the same meanings as mType; PRIVACY (-1) is used
                // only for the policy.
                readProtocol(0);
                break;
            case R.id.tv_register_external:
                readProtocol(1);
                break;
            case R.id.tv_send_code:
                // phone is stored here so it records the number the code was sent to.
                // tv_click_next reads the field again, so an edited number is what gets validated.
                phone = etPhone.getText().toString().trim();
                if (phone.equals("")) {
                    Toasty.normal(this, "请输入手机号").show();
                    break;
                }
                // VType 2：注册
                userOP.VPhoneCodeGet(2, phone);
                break;
            case R.id.tv_click_next:
                phone = etPhone.getText().toString().trim();
                if (phone.equals("")) {
                    Toasty.normal(this, "请输入手机号").show();
                    break;
                }
                if (etCode.getText().toString().trim().equals("")) {
                    Toasty.normal(this, "请输入验证码").show();
                    break;
                }
                userOP.VPhoneValidate(etCode.getText().toString().trim(), phone);
                break;
        }
    }

    /**
     * The agreement screen hands the type back with its result.
     */
    private void readProtocol(int type) {
        Intent intent = new Intent(this, ReadingProtocolActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, FinalParameter.READ_READING_PROTOCOL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need the same request code, RESULT_OK and data, and the privacy test comes
        // first. A missing extra defaults to 1, so such an answer is treated as an external
        // registration. Example: a staff registration returns type 0, so mType becomes 0 and the
        // staff registration panel opens.
        if (requestCode == FinalParameter.READ_READING_PROTOCOL && resultCode == RESULT_OK && data != null
                && data.getIntExtra("type", 1) == PRIVACY) {
            // privacyVersion is the value from the last 隐私版本 reply.
            PUB.SharedPreferences(this, "PrivacyVersion", privacyVersion);
        } else if (requestCode == FinalParameter.READ_READING_PROTOCOL && resultCode == RESULT_OK && data != null) {
            mType = data.getIntExtra("type", 1);
            showLogin(false);
        }
    }

    /**
     * true shows the login panel and title; false shows the registration panel with a title chosen
     * by mType.
     */
    private void showLogin(boolean login) {
        llLogin.setVisibility(login ? View.VISIBLE : View.GONE);
        llRegister.setVisibility(login ? View.GONE : View.VISIBLE);
        tvTitle.setText(login ? "登录" : (mType == 0 ? "星海员工注册" : "外部人员注册"));
    }

    @Override
    protected void onDestroy() {
        // The countdown exists only after a code was sent, and cancelling it stops it ticking
        // against a destroyed screen.
        if (btnCodeView != null) {
            btnCodeView.cancel();
        }
        super.onDestroy();
    }
}
