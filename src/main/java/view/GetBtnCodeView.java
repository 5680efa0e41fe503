package view;

import android.os.CountDownTimer;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import open.dao.EventBusMsgBean;

/**
 * Countdown on a button, in the way of operation.Helper.UpdataGetCodeView. The default kind is the
 * "send code" button: it shows the seconds left and cannot be clicked until the end. Kind 1 is the
 * live-class button: it keeps its text and, at the end, posts 登陆观看 so LiveActivity enables it.
 */
public class GetBtnCodeView extends CountDownTimer {
    private TextView mTextView;
    private int type;

    public GetBtnCodeView(TextView textView, long millisInFuture, long countDownInterval) {
        this(textView, millisInFuture, countDownInterval, 0);
    }

    public GetBtnCodeView(TextView textView, long millisInFuture, long countDownInterval, int type) {
        //其中millisInFuture表示以毫秒为单位 倒计时的总数
        //countDownInterval表示 间隔 多少毫秒 调用一次 onTick 方法
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        this.type = type;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (type == 0) {
            mTextView.setClickable(false);//设置不能点击
            mTextView.setText(millisUntilFinished / 1000 + "秒");//设置倒计时时间
        }
    }

    @Override
    public void onFinish() {
        if (type == 0) {
            mTextView.setText("获取验证码");//重新获得验证码
            mTextView.setClickable(true);
        } else {
            EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.登陆观看, null));
        }
    }
}
