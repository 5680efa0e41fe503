/*
 * Sends one private letter from the signed-in user to the user id given in the ToUID extra. The
 * send button trims the text, refuses an empty one, shows the progress dialog and calls
 * PrivateAdd. The reply arrives in initBindingView, which closes the screen on success or keeps it
 * open and shows the server's error.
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

import operation.GetUserOP;
import operation.ResultBean.PubGeneralBean;

/**
 * 发私信 to the user given by the ToUID extra.
 */
public class PrivateLetterActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    private GetUserOP userOP;
    private int ToUID;

    @Override
    public int setLayout() {
        return R.layout.activity_private_letter;
    }

    @Override
    public void init() {
        tvTitle.setText("发私信");
        // Without the extra, the recipient id is 0.
        ToUID = getIntent().getIntExtra("ToUID", 0);
        userOP = new GetUserOP(this, this);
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
        PubGeneralBean bean = (PubGeneralBean) o;
        // Message 1 means success. The screen closes only then, so the typed text stays for
        // another try after a failure.
        if (bean.getMessage() == 1) {
            Toasty.success(this, bean.getMessagestr()).show();
            finish();
        } else {
            Toasty.error(this, bean.getMessagestr()).show();
        }
    }

    @OnClick({R.id.llay_back, R.id.tv_click_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_back:
                finish();
                break;
            case R.id.tv_click_send:
                String content = etContent.getText().toString().trim();
                // The text is trimmed first, so whitespace-only input counts as empty and no
                // request is sent.
                if (content.equals("")) {
                    Toasty.normal(this, "请输入私信内容").show();
                    break;
                }
                // PrivateAdd does not announce its start itself.
                initLoadStart();
                userOP.PrivateAdd(ToUID, MainFragmentActivity.user.getUID(), content);
                break;
        }
    }
}
