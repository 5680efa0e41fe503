/*
 * Wraps one Android Dialog that serves as a loading indicator for an Activity. Each constructor
 * stores its options in fields and then calls PubDialogLoadingDo, which builds the dialog once,
 * based on the chosen EnumPubDialogLoading value. show and dismiss reuse that same dialog. With
 * the delay option, dismiss hides the dialog 500 ms later on a Timer thread, and a show in between
 * cancels that pending dismiss through the shared mDismissTimer field.
 */
package com.quavifen.huaxin.Pub.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quavifen.huaxin.Pub.Enum.EnumPubDialogLoading;
import com.quavifen.huaxin.R;

import java.util.Timer;
import java.util.TimerTask;

public class PubDialogLoading {

    private Activity mActivity;
    private Dialog mLoadingDialog;
    /**
     * This is read only when the dialog is built, where it is passed to setCancelable, so changing
     * it later has no effect. Only the three-argument constructor sets it.
     */
    private boolean mIsCancelable = false;
    /**
     * Only the boolean constructor sets this. When it is true, dismiss waits 500 ms before hiding
     * the dialog.
     */
    private boolean mIsDelayed;
    /**
     * Holds the Timer of the latest delayed dismiss. Both show and dismiss cancel it first, so at
     * most one dismiss is pending.
     */
    private Timer mDismissTimer;
    private EnumPubDialogLoading mEnumPubDialogLoading = EnumPubDialogLoading.全屏显示;

    // region 初始化

    public PubDialogLoading(Activity activity) {
        mActivity = activity;
        PubDialogLoadingDo();
    }

    // 初始化 设置加载类型
    public PubDialogLoading(Activity activity, EnumPubDialogLoading enumPubDialogLoading) {
        mActivity = activity;
        mEnumPubDialogLoading = enumPubDialogLoading;
        PubDialogLoadingDo();
    }

    // 初始化 设置加载类型 设置是否可被取消。
    public PubDialogLoading(Activity activity, EnumPubDialogLoading enumPubDialogLoading, boolean isCancelable) {
        mActivity = activity;
        mIsCancelable = isCancelable;
        mEnumPubDialogLoading = enumPubDialogLoading;
        PubDialogLoadingDo();
    }

    // 初始化 设置是否延迟消失
    public PubDialogLoading(Activity activity, boolean isDelayed) {
        mActivity = activity;
        // This constructor always uses 覆盖显示, and with it the dialog is never cancelable.
        mEnumPubDialogLoading = EnumPubDialogLoading.覆盖显示;
        mIsDelayed = isDelayed;
        PubDialogLoadingDo();
    }

    // endregion

    private void PubDialogLoadingDo() {

        View view;
        LayoutInflater inflater = mActivity.getLayoutInflater();

        // A null type makes this switch throw NullPointerException, so the constructor fails.
        switch (mEnumPubDialogLoading) {
            case 全屏显示:
                view = inflater.inflate(R.layout.loading_full, null);
                mLoadingDialog = new Dialog(mActivity, R.style.AppTheme);
                mLoadingDialog.setContentView(view);
                mLoadingDialog.setCancelable(mIsCancelable);
                // 设置弹出框的属性
                Window dialogWindow = mLoadingDialog.getWindow();
                // -1 is MATCH_PARENT, so the window fills the screen in both directions.
                dialogWindow.setLayout(-1, -1);
                dialogWindow.setWindowAnimations(R.style.DialogAnimation);
                // 设置成透明状态栏
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                break;
            case 覆盖显示:
                view = inflater.inflate(R.layout.loading_spinkit, null);
                mLoadingDialog = new Dialog(mActivity, R.style.CustomDialog);
                mLoadingDialog.setContentView(view);
                mLoadingDialog.setCancelable(mIsCancelable);
                break;
        }
    }

    public void show() {
        // Stops a delayed dismiss that is still waiting, so it cannot hide the dialog that is
        // about to be shown.
        if (mDismissTimer != null) {
            mDismissTimer.cancel();
            mDismissTimer = null;
        }
        // Calling show while the dialog is already visible does nothing.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismiss() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            // isShowing() is checked now, not when the 500 ms on the Timer thread ends. A show()
            // during the wait cancels the pending dismiss, so the dialog stays visible.
            if (mIsDelayed) {
                // A second delayed dismiss replaces the first. With calls at 0 and 300 ms, the
                // dialog hides at about 800 ms, not 500.
                if (mDismissTimer != null) {
                    mDismissTimer.cancel();
                }
                final Timer timer = new Timer();
                mDismissTimer = timer;
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mLoadingDialog.dismiss();
                        // The task cancels the timer it captured, which ends that Timer's thread
                        // even if mDismissTimer already points to a newer timer.
                        timer.cancel();
                    }
                }, 500);
            } else {
                mLoadingDialog.dismiss();
            }
        }
    }
}
