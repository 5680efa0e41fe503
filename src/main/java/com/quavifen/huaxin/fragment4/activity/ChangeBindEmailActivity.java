/*
 * Screen for replacing the current user's bound email: one button requests a verification code for
 * the typed address, another submits that code with the address and the user's UID. GetUserOP
 * calls back into the BaseActivity hooks, which show a dialog while a request runs and hand each
 * result to initBindingView. initBindingView tells the two requests apart by their list name.
 */
package com.quavifen.huaxin.fragment4.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.R;

import es.dmoral.toasty.Toasty;

import open.dao.EventBusMsgBean;

import operation.GetUserOP;
import operation.Helper.BindData;
import operation.ResultBean.PubGeneralBean;

import org.greenrobot.eventbus.EventBus;

import view.GetBtnCodeView;

public class ChangeBindEmailActivity extends BaseActivity {
    private GetBtnCodeView btnCodeView;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_click_next)
    TextView tvClickNext;
    private GetUserOP getUserOP;
    /**
     * Set from the input field on every send or submit click, and reused on success to update the
     * stored user and the posted event.
     */
    private String email;

    @Override
    public void init() {
        tvTitle.setText("邮箱绑定");
        // The activity is passed as both constructor arguments; this one object serves every
        // request made from onViewClicked.
        getUserOP = new GetUserOP(this, this);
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
    public void initBindingView(Object object) {
        // Both handled results carry a PubGeneralBean; getMessage() equal to 1 is taken as success
        // and any other value as failure.
        BindData bindData = (BindData) object;
        PubGeneralBean pubGeneralBean = (PubGeneralBean) bindData.getBean();
        switch (bindData.getListName()) {
            case 发送邮箱验证外部:
                if (pubGeneralBean.getMessage() == 1) {
                    // A new GetBtnCodeView, built with 60000L and 1000L, is made for each
                    // successful send; only the latest one is held for onDestroy to cancel.
                    btnCodeView = new GetBtnCodeView(tvSendCode, 60000L, 1000L);
                    btnCodeView.start();
                    Toasty.success(this, pubGeneralBean.getMessagestr()).show();
                } else {
                    Toasty.error(this, pubGeneralBean.getMessagestr()).show();
                }
                break;
            case 外部用户邮箱换绑:
                if (pubGeneralBean.getMessage() == 1) {
                    // finish() only schedules the close, so the lines after it still run: the
                    // shared user object gets the new address and an event carrying it is posted.
                    finish();
                    MainFragmentActivity.user.setEmail(email);
                    EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.邮箱换绑成功, email));
                }
                // Shown on success and on failure alike, with the server's message.
                Toasty.normal(this, pubGeneralBean.getMessagestr()).show();
                break;
        }
    }

    @OnClick({R.id.llay_back, R.id.tv_click_next, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_back:
                finish();
                break;
            case R.id.tv_click_next:
                email = etNumber.getText().toString().trim();
                // Both fields are trimmed, so whitespace alone counts as empty: an email of three
                // spaces becomes "" and no request is sent.
                if ("".equals(email) || "".equals(etCode.getText().toString().trim())) {
                    Toasty.normal(this, "请先填写邮箱与验证码").show();
                    return;
                }
                // The code is read and trimmed again here rather than reused from the check; both
                // reads see the same text.
                getUserOP.EMailReSet(etCode.getText().toString().trim(), email, MainFragmentActivity.user.getUID());
                break;
            case R.id.tv_send_code:
                email = etNumber.getText().toString().trim();
                if ("".equals(email)) {
                    Toasty.normal(this, "请输入邮箱号").show();
                    return;
                }
                getUserOP.VMailCodeGet(email);
                break;
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_change_bind_email;
    }

    @Override
    protected void onDestroy() {
        // btnCodeView stays null until a code send succeeds, hence the check.
        if (btnCodeView != null) {
            btnCodeView.cancel();
        }
        super.onDestroy();
    }
}
