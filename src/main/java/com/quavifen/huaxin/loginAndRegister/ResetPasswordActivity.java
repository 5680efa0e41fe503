/*
 * Runs the password-reset screen: the user enters a phone number, requests a verification code,
 * then submits the code with a new password typed twice. onViewClicked checks input locally and
 * sends requests through getUserOP. Answers come back through initBindingView, where the BindData
 * list name tells which request replied. A successful code request starts btnCodeView on the
 * send-code view, and a successful reset closes the screen. onDestroy cancels btnCodeView if one
 * was ever created.
 */
package com.quavifen.huaxin.loginAndRegister;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.R;

import es.dmoral.toasty.Toasty;

import operation.GetUserOP;
import operation.Helper.BindData;
import operation.ResultBean.PubGeneralBean;

import tool.PUB;

import view.GetBtnCodeView;

public class ResetPasswordActivity extends BaseActivity {
    /**
     * Created only after a successful code request, so it stays null until then, which is why
     * onDestroy checks it.
     */
    private GetBtnCodeView btnCodeView;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.tv_click)
    TextView tvClickNext;
    /**
     * Built in init with this activity passed twice; both requests in onViewClicked go through it,
     * so init must run before any click is handled.
     */
    GetUserOP getUserOP;

    @Override
    public int setLayout() {
        return R.layout.activity_reset_pass_word;
    }

    @Override
    public void init() {
        tvTitle.setText("密码重置");
        getUserOP = new GetUserOP(this, this);
    }

    @Override
    public void initLoadStart() {
        showDialog();
    }

    @Override
    public void initBindingView(Object object) {
        // The casts assume every response delivered here carries a PubGeneralBean; any other bean
        // type would throw ClassCastException.
        BindData data = (BindData) object;
        PubGeneralBean pubGeneralBean = (PubGeneralBean) data.getBean();
        // Dismissed before branching, so the dialog closes for success, failure and unmatched list
        // names alike.
        selectorDialog.dismiss();
        switch (data.getListName()) {
            case 重置密码验证码:
                // A message of 1 is the only value taken as success; any other value shows the
                // returned message string as an error toast.
                if (pubGeneralBean.getMessage() == 1) {
                    // Made on each successful code request with the send-code view, 60000 and
                    // 1000, then started at once.
                    btnCodeView = new GetBtnCodeView(tvSendCode, 60000L, 1000L);
                    btnCodeView.start();
                    Toasty.normal(this, pubGeneralBean.getMessagestr()).show();
                } else {
                    Toasty.error(this, pubGeneralBean.getMessagestr()).show();
                }
                break;
            case 重置密码:
                if (pubGeneralBean.getMessage() == 1) {
                    finish();
                    Toasty.normal(this, pubGeneralBean.getMessagestr()).show();
                } else {
                    Toasty.error(this, pubGeneralBean.getMessagestr()).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initLoadEnd() {


    }


    @OnClick({R.id.llay_back, R.id.tv_send_code, R.id.tv_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_back:
                finish();
                break;
            case R.id.tv_send_code:
                // The text is trimmed first, so a phone field holding only spaces counts as empty
                // and no code request is sent.
                if (etPhone.getText().toString().trim().equals("")) {
                    Toasty.normal(this, "请先填写手机号").show();
                } else {
                    //发送验证码
                    getUserOP.VPhoneCodeGet(1, etPhone.getText().toString().trim());
                }
                break;
            case R.id.tv_click:
                // The checks run in order and return at the first failure, so only one toast
                // shows; for example "abc1234" stops at the length check (7 < 8), while "abc12345"
                // passes it and goes on to PUB.isLetterDigit.
                String code = etCode.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String pass = etPassword.getText().toString().trim();
                if (phone.equals("")) {
                    Toasty.normal(this, "请填写手机号").show();
                    return;
                }
                if (code.equals("")) {
                    Toasty.normal(this, "请填写验证码").show();
                    return;
                }
                if (pass.equals("")) {
                    Toasty.normal(this, "请填写新密码").show();
                    return;
                }
                if (pass.length() < 8) {
                    Toasty.normal(this, "密码长度最低为8").show();
                    return;
                }

                if (!PUB.isLetterDigit(pass)) {
                    Toasty.normal(this, "密码需要字母加数字").show();
                    return;
                }
                // The confirmation is trimmed as well, so "abc12345 " still matches "abc12345".
                if (!pass.equals(etPassword2.getText().toString().trim())) {
                    Toasty.normal(this, "两次密码填写不相同").show();
                    return;
                }
                getUserOP.PasswordReSet(code, phone, pass);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (btnCodeView != null) {
            btnCodeView.cancel();
        }
        super.onDestroy();
    }
}
