/*
 * Final registration screen: it shows a success message with the phone number's middle four digits
 * masked and the number highlighted. Either the back or the next button finishes the screen and
 * posts an EventBus 注册成功 event, which also closes RegisterSecondOneActivity.
 */
package com.quavifen.huaxin.loginAndRegister;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.R;

import open.dao.EventBusMsgBean;

import org.greenrobot.eventbus.EventBus;

import tool.PUB;

public class RegisterThirdActivity extends BaseActivity {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_hui1)
	TextView tvHui1;
	@BindView(R.id.tv_red1)
	TextView tvRed1;
	@BindView(R.id.iv_ico1)
	ImageView ivIco1;
	@BindView(R.id.tv_red2)
	TextView tvRed2;
	@BindView(R.id.iv_ico2)
	ImageView ivIco2;
	@BindView(R.id.tv_hui3)
	TextView tvHui3;
	@BindView(R.id.tv_red3)
	TextView tvRed3;
	@BindView(R.id.iv_ico3)
	ImageView ivIco3;
	@BindView(R.id.tv_click_next)
	TextView tvClickNext;
	@BindView(R.id.tv_ts)
	TextView tvTs;
	private int mType = 1;//UserType  ==  0：内部   1 ：外部
	String phone, ts;

	@Override
	public int setLayout() {
		return R.layout.activity_register_third;
	}

	@Override
	public void init() {
		// Type and phone come from RegisterSecondOneActivity; type 0 gives the internal title.
		mType = getIntent().getIntExtra("type", 0);
		phone = getIntent().getStringExtra("phone");
		String str = (mType == 0 ? "星海员工注册" : "外部人员注册");
		tvTitle.setText(str);
		ts = "您已经注册申请成功，\n我们将在7个工作日内日对您提交的信息进行审核，\n审核结果将发送到您的手机：" + conversion() + "中，\n请注意查收。";
		// The range passed runs from just after the first full-width colon to the first 中, which
		// is exactly the masked number, since neither character occurs earlier in the message.
		tvTs.setText(PUB.setTextColor(this, ts, R.color.colorPrimary, ts.indexOf("：") + 1, ts.indexOf("中")));
	}

	@Override
	public void initLoadStart() {

	}

	@Override
	public void initLoadEnd() {

	}

	@Override
	public void initBindingView(Object o) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@OnClick({R.id.llay_back, R.id.tv_click_next})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.llay_back:
				finish();
				EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.注册成功, 0));
				break;
			case R.id.tv_click_next:
				finish();
				EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.注册成功, 0));
				break;
		}
	}

	String conversion() {
		// Needs a phone of at least 11 characters and keeps characters 0–2 and 7–10: 13812345678
		// gives 138****5678. A shorter or null phone throws.
		return phone.substring(0, 3) + "****" + phone.substring(7, 11);
	}
}
