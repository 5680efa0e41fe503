/*
 * Second registration step for both user types. init reads the type and phone from the launching
 * Intent, sets the title, and shows either the work-email-plus-code rows (type 0) or the name,
 * company and email rows (any other type). onViewClicked checks the form with IsNull and sends one
 * of three GetUserOP requests. initBindingView handles the results tagged 发送邮箱验证, 外部用户注册 and 内部注册,
 * and opens RegisterThirdActivity after a successful registration. The screen stays open until an
 * EventBus 注册成功 event arrives, which RegisterThirdActivity posts when it closes.
 */
package com.quavifen.huaxin.loginAndRegister;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.R;

import es.dmoral.toasty.Toasty;

import open.dao.EventBusMsgBean;

import operation.GetUserOP;
import operation.Helper.BindData;
import operation.ParameterBean.RegisterBean;
import operation.ResultBean.PubGeneralBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.PUB;

import view.GetBtnCodeView;

//注册公共界面
public class RegisterSecondOneActivity extends BaseActivity {
	/**
	 * Countdown attached to the send-code view; a new one is created after each successful code
	 * request and cancelled in onDestroy if one exists.
	 */
	private GetBtnCodeView btnCodeView;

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
	@BindView(R.id.iv_ico3)
	ImageView ivIco3;
	@BindView(R.id.et_real_name)
	EditText etRealName;
	@BindView(R.id.et_email)
	EditText etEmail;
	@BindView(R.id.tv_send_code)
	TextView tvSendCode;
	@BindView(R.id.ll_company_email)
	LinearLayout llCompanyEmail;
	@BindView(R.id.et_company)
	EditText etCompany;
	@BindView(R.id.ll_company)
	LinearLayout llCompany;
	@BindView(R.id.et_code)
	EditText etCode;
	@BindView(R.id.ll_email_verification)
	LinearLayout llEmailVerification;
	@BindView(R.id.et_bind_email)
	EditText etBindEmail;
	@BindView(R.id.et_password)
	EditText etPassword;
	@BindView(R.id.et_password2)
	EditText etPassword2;
	@BindView(R.id.tv_click_next)
	TextView tvClickNext;
	@BindView(R.id.ll_bind_email)
	LinearLayout llBindEmail;
	@BindView(R.id.ll_zsxm)
	LinearLayout llZsxm;
	@BindView(R.id.tv_qr)
	TextView tvQr;
	@BindView(R.id.tv_line)
	TextView tvLine;
	GetUserOP userOP;
	private int mType = 1;//UserType  ==  0：内部   1 ：外部
	/**
	 * Trimmed field values copied in the next-click handler; IsNull reads name, bindemail, company
	 * and password from these fields, so they must be filled first.
	 */
	String phone, name, bindemail, company, email, emailcode, password;
	@Override
	public int setLayout() {
		return R.layout.activity_register_second_one;
	}

	@Override
	public void init() {
		// Type 0 selects the internal layout and any other value the external one; a missing extra
		// reads as 0.
		mType = getIntent().getIntExtra("type", 0);
		phone = getIntent().getStringExtra("phone");

		userOP = new GetUserOP(this, this);
		String str = (mType == 0 ? "星海员工注册" : "外部人员注册");
		tvTitle.setText(str);
		// INVISIBLE rather than GONE keeps the strength label's space, so the row does not shift
		// when the label appears.
		tvQr.setVisibility(View.INVISIBLE);
		if (mType == 0) {
			// 内部
			tvLine.setVisibility(View.INVISIBLE);
			llZsxm.setVisibility(View.INVISIBLE);
			llCompanyEmail.setVisibility(View.VISIBLE);
			llCompany.setVisibility(View.GONE);
			llEmailVerification.setVisibility(View.VISIBLE);
			llBindEmail.setVisibility(View.GONE);
		} else {
			// 外部
			llCompanyEmail.setVisibility(View.GONE);
			llCompany.setVisibility(View.VISIBLE);
			llEmailVerification.setVisibility(View.GONE);
			llBindEmail.setVisibility(View.VISIBLE);
		}
		etPassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The label shows 强 only when PUB.isLetterDigit accepts the text and it is longer
				// than 13 characters: a 14-character letter-and-digit password is strong, while 13
				// characters, or any text the check rejects, gives 弱.
				tvQr.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
				if (PUB.isLetterDigit(s.toString())) {
					if (s.toString().length() > 13) {
						tvQr.setText("强");
					} else {
						tvQr.setText("弱");
					}
				} else {
					tvQr.setText("弱");
				}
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
		BindData bindData = (BindData) o;
		PubGeneralBean bean = (PubGeneralBean) bindData.getBean();
		// In all three cases, message 1 means success; any other value shows the server's message
		// text as an error toast.
		switch (bindData.getListName()) {
			case 发送邮箱验证:
				if (bean.getMessage() == 1) {
					// The countdown is given the send-code view plus 60000 and 1000, and starts
					// only after the server accepts the request.
					btnCodeView = new GetBtnCodeView(tvSendCode, 60000, 1000);
					btnCodeView.start();
					etCode.setText(bean.getMessagestr());
					Toasty.success(this, bean.getMessagestr()).show();
				} else {
					Toasty.error(this, bean.getMessagestr()).show();
				}
				break;
			case 外部用户注册:
				if (bean.getMessage() == 1) {
					// Phone and type are passed on because RegisterThirdActivity masks the phone
					// in its message and sets its title from the type.
					Intent intent = new Intent(RegisterSecondOneActivity.this, RegisterThirdActivity.class);
					intent.putExtra("phone", phone);
					intent.putExtra("type", mType);
					startActivity(intent);
				} else {
					Toasty.error(this, bean.getMessagestr()).show();
				}
				break;
			case 内部注册:
				if (bean.getMessage() == 1) {
					Intent intent = new Intent(RegisterSecondOneActivity.this, RegisterThirdActivity.class);
					intent.putExtra("phone", phone);
					intent.putExtra("type", mType);
					startActivity(intent);
				} else {
					Toasty.error(this, bean.getMessagestr()).show();
				}
				break;
		}
	}

	@OnClick({R.id.llay_back, R.id.tv_send_code, R.id.tv_click_next})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.llay_back:
				finish();
				break;
			case R.id.tv_send_code:
				// 验证码
				if (etEmail.getText().toString().trim().equals("")) {
					Toasty.warning(this, "请先填写邮箱号").show();
					return;
				}
				userOP.VEmailCodeGet(etEmail.getText().toString().trim());
				break;
			case R.id.tv_click_next:
				//name、bindemail、company、email、emailcode、password
				name = etRealName.getText().toString().trim();
				bindemail = etBindEmail.getText().toString().trim();
				password = etPassword.getText().toString().trim();
				company = etCompany.getText().toString().trim();
				email = etEmail.getText().toString().trim();
				emailcode = etCode.getText().toString().trim();
				if (!IsNull())
					break;
				// Internal users register with the work email and its code. External users send
				// name, bind email and company in a RegisterBean instead.
				if (mType == 0) {
					userOP.RegisterEmployee(phone, password, email, emailcode);
				} else {
					RegisterBean registerBean = new RegisterBean(phone, password, name, bindemail, company);
					userOP.Register(registerBean);
				}
				break;
		}
	}

	/**
	 * Returns true only when every check passes, stopping at the first failure with one toast.
	 * Type 0 needs email and code, other types need name, bind email and company. All types need a
	 * password of at least 8 characters that passes PUB.isLetterDigit and equals the trimmed
	 * confirmation; for example, "abc123" stops at the length check.
	 */
	boolean IsNull() {
		if (mType == 0) {
			if (etEmail.getText().toString().equals("")) {
				Toasty.normal(this, "请填写邮箱").show();
				return false;
			}
			if (etCode.getText().toString().equals("")) {
				Toasty.normal(this, "请填写邮箱验证码").show();
				return false;
			}
		} else {
			if (name.equals("")) {
				Toasty.normal(this, "请填写真实姓名").show();
				return false;
			}
			if (bindemail.equals("")) {
				Toasty.normal(this, "请填写邮箱").show();
				return false;
			}
			if (company.equals("")) {
				Toasty.normal(this, "请填写所在公司").show();
				return false;
			}
		}
		if (password.length() < 8) {
			Toasty.normal(this, "密码长度最低为8").show();
			return false;
		}
		if (!PUB.isLetterDigit(password)) {
			Toasty.normal(this, "密码需要字母加数字").show();
			return false;
		}
		if (!password.equals(etPassword2.getText().toString().trim())) {
			Toasty.normal(this, "两次密码填写不相同").show();
			return false;
		}
		return true;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering lets Event receive 注册成功 from the final step; because the subscription is
		// sticky, a sticky event that was already posted is delivered at registration.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		// Stops a countdown left running by a code request.
		if (btnCodeView != null) {
			btnCodeView.cancel();
		}
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void Event(EventBusMsgBean eventBusMsgBean) {
		switch (eventBusMsgBean.getmEnumStatus()) {
			case 注册成功:
				finish();
				break;
		}
	}
}
