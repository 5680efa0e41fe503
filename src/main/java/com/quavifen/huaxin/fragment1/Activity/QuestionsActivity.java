/*
 * Lets the current user from MainFragmentActivity post either a question (intent type 1, tied to
 * KCID) or an answer (any other type, tied to AID). init sets the title, hint and length rules for
 * the mode. The submit button asks for confirmation, shows a loading dialog and sends the text
 * through GetKeChengOP. The outcome returns through initBindingView, which closes the screen and
 * broadcasts an EventBus message on success, and shows the result's message text in every case.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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

import operation.GetKeChengOP;
import operation.ResultBean.PubGeneralBean;

import org.greenrobot.eventbus.EventBus;

import tool.PUB;

public class QuestionsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.btn_click)
    TextView btnClick;
    GetKeChengOP KeChengOP;
    int type;
    int KCID;
    int UID;
    int AID;

    @Override
    public int setLayout() {
        return R.layout.activity_questions;
    }

    @Override
    public void init() {
        KeChengOP = new GetKeChengOP(this, this);
        type = getIntent().getIntExtra("type", 0);
        KCID = getIntent().getIntExtra("KCID", 0);
        UID = MainFragmentActivity.user.getUID();
        AID = getIntent().getIntExtra("AID", 0);
        if (type == 1) {
            tvTitle.setText("我要提问");
            tvContent.setHint("请写下你的问题，1~100字");
            // Only question mode caps input, at 100 characters, matching the counter shown beside
            // the box; answers have no limit and their counter is blanked.
            InputFilter[] filters = {new InputFilter.LengthFilter(100)};
            tvContent.setFilters(filters);
        } else {
            tvTitle.setText("我要回答");
            tvContent.setHint("请写下你回答，每获得一个赞，你将获得一学币");
            tvTextNum.setText("");
        }
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For 37 typed characters the counter reads "37 / 100"; it is updated only in
                // question mode.
                if (type == 1)
                    tvTextNum.setText(s.length() + " / 100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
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
        // A message value of 1 counts as success. The activity finishes and posts an event
        // carrying type, which is 1 for a question and any other value for an answer.
        if (bean.getMessage() == 1) {
            finish();
            EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.回答发布成功, type));
        }
        Toasty.normal(this, bean.getMessagestr()).show();
    }

    @OnClick({R.id.llay_back, R.id.btn_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_back:
                finish();
                break;
            case R.id.btn_click:
                PUB.showNormalDialogOne(this, "", "是否发布", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The loading dialog is shown before the request is sent. The text is sent
                        // exactly as typed, with no trimming.
                        initLoadStart();
                        if (type == 1) {
                            KeChengOP.UpAskAdd(KCID, UID, tvContent.getText().toString());
                        } else {
                            KeChengOP.GetReplyAdd(AID, UID, tvContent.getText().toString());
                        }
                    }
                }, null);
                break;
        }
    }
}
