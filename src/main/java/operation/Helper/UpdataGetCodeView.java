/*
 * Runs a countdown on a TextView, blocking clicks and showing whole seconds left on each tick,
 * then restores the prompt and clickability; start() from CountDownTimer must be called to begin.
 */
package operation.Helper;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

public class UpdataGetCodeView extends CountDownTimer {
	private TextView mTextView ;

	public UpdataGetCodeView(Context context,TextView textView,long millisInFuture, long countDownInterval) { 
		//其中millisInFuture表示以毫秒为单位 倒计时的总数
		//countDownInterval表示 间隔 多少毫秒 调用一次 onTick 方法

		super(millisInFuture, countDownInterval);
		mTextView=textView; 
		// The TextView needs a tag set beforehand, or getTag() returns null and this throws.
		Logger.i("发送短信手机号码>>>"+mTextView.getTag().toString());
	} 

	@Override
	public void onTick(long millisUntilFinished) {
		mTextView.setClickable(false);//设置不能点击
		// Integer division truncates: 9500 ms left shows 9秒.
		mTextView.setText(millisUntilFinished / 1000+"秒");//设置倒计时时间

	}

	@Override
	public void onFinish() {
		mTextView.setText("获取验证码");//重新获得验证码
		mTextView.setClickable(true);
	}
}
