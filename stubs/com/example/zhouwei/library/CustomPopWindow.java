// Stand-in for CustomPopWindow (com.example.zhouwei.library), written from this app's calls; over android.widget.PopupWindow.
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/** A focusable popup; it can dim the activity's window while it shows. */
public class CustomPopWindow {
    private final Context mContext;
    private PopupWindow mPopupWindow;
    private View mContentView;
    private int mWidth;
    private int mHeight;
    private boolean mIsBackgroundDark;
    private float mBackgroundDarkValue;
    private boolean mEnableOutsideTouchDismiss = true;
    private int mAnimationStyle = -1;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (mIsBackgroundDark && mContext instanceof Activity) {
            setWindowAlpha(mBackgroundDarkValue);
        }
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    private CustomPopWindow build() {
        // The width and height go to PopupWindow exactly as given, so a builder that never calls
        // size() gives a popup of 0 by 0 pixels. The library's CustomPopWindow falls back to
        // WRAP_CONTENT for an unset size.
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        if (mAnimationStyle != -1) mPopupWindow.setAnimationStyle(mAnimationStyle);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(mEnableOutsideTouchDismiss);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mIsBackgroundDark && mContext instanceof Activity) setWindowAlpha(1f);
            }
        });
        return this;
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow mWindow;

        public PopupWindowBuilder(Context context) {
            mWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mWindow.mWidth = width;
            mWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mWindow.mIsBackgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            mWindow.mBackgroundDarkValue = alpha;
            return this;
        }

        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dismiss) {
            mWindow.mEnableOutsideTouchDismiss = dismiss;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mWindow.mAnimationStyle = animationStyle;
            return this;
        }

        public CustomPopWindow create() {
            return mWindow.build();
        }
    }
}
