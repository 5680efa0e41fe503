/*
 * Screen for changing the current user's bound mobile number: the send button requests a code for
 * the typed number, and the submit button sends that code with the number and the user's UID. A
 * further button shows a notice dialog. Results arrive through initBindingView and are told apart
 * by list name, with a loading dialog shown while each request runs.
 */
package com.quavifen.huaxin.fragment4.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import tool.PUB;

import view.GetBtnCodeView;

public class ChangeBindMoblieActivity extends BaseActivity {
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
    @BindView(R.id.llay_back)
    LinearLayout llayBack;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.l_title)
    LinearLayout lTitle;
    @BindView(R.id.rlay_title_bg)
    RelativeLayout rlayTitleBg;
    @BindView(R.id.tv_delete_phone)
    TextView tvDeletePhone;
    private GetUserOP getUserOP;
    /**
     * Set only when the send button is pressed with a non-empty number; null before that.
     */
    private String phone;

    @Override
    public void init() {
        tvTitle.setText("手机号码设置");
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
        BindData bindData = (BindData) object;
        PubGeneralBean pubGeneralBean = (PubGeneralBean) bindData.getBean();
        switch (bindData.getListName()) {
            case 注册验证码获取:
                if (pubGeneralBean.getMessage() == 1) {
                    // Started only after a successful code request; onDestroy cancels the most
                    // recent one.
                    btnCodeView = new GetBtnCodeView(tvSendCode, 60000L, 1000L);
                    btnCodeView.start();
                    Toasty.success(this, pubGeneralBean.getMessagestr()).show();
                } else {
                    Toasty.error(this, pubGeneralBean.getMessagestr()).show();
                }
                break;
            case 手机绑定:
                if (pubGeneralBean.getMessage() == 1) {
                    // finish() only schedules the close, so the stored user's mobile is still
                    // updated and the event carrying the new number is still posted.
                    finish();
                    MainFragmentActivity.user.setMobile(phone);
                    EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.手机换绑成功, phone));
                }
                Toasty.normal(this, pubGeneralBean.getMessagestr()).show();
                break;
        }
    }

    @OnClick({R.id.llay_back, R.id.tv_click_next, R.id.tv_send_code, R.id.tv_delete_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_back:
                finish();
                break;
            case R.id.tv_click_next:
                // Submission uses the number captured at the last send press, not the field's
                // current text. If send was never pressed, phone is null and the check stops here.
                // For example, send with "123", edit the field to "456" and submit, and "123" goes
                // out.
                if (phone == null || "".equals(phone) || "".equals(etCode.getText().toString().trim())) {
                    Toasty.normal(this, "请先填写手机号与验证码").show();
                    return;
                }
                getUserOP.PhoneReSet(etCode.getText().toString().trim(), phone, MainFragmentActivity.user.getUID());
                break;
            case R.id.tv_send_code:
                // Trimmed, so a number made only of spaces counts as empty and is rejected below.
                phone = etNumber.getText().toString().trim();
                if ("".equals(phone)) {
                    Toasty.normal(this, "请输入手机号").show();
                    return;
                }
                getUserOP.VPhoneCodeGet(0, phone);
                break;
            // This branch sends no request; it only shows the two-button notice dialog, with a
            // listener that does nothing and null for the last argument.
            case R.id.tv_delete_phone:
                PUB.showNormalDialogTwo(this, "温馨提示", "如您需要删除本人的信趣邦账号，可拨打客服热线000-00000000或发送邮件至support@mail.example，工作人员会为您处理删除事宜，谢谢！\n工作时间：周一至周五（8：30-17：30），节假日暂不受理。", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, null);
                break;
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_change_bind_moblie;
    }

    @Override
    protected void onDestroy() {
        // Null unless a code request succeeded while this screen was open.
        if (btnCodeView != null) {
            btnCodeView.cancel();
        }
        super.onDestroy();
    }
}
