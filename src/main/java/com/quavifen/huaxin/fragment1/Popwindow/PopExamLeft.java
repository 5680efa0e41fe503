/*
 * Shows a full-width popup that slides in from the left, with one row per exam item, and dims the
 * host activity while it is open. The constructor builds the rows, wires the handlers and shows
 * the popup at once, so a caller only constructs it and may register a callback. The cancel area,
 * the close row and a row pick all close it through dismiss, which restores the window's full
 * opacity. Picking a row closes the popup first and then passes the row position to the registered
 * callback.
 */
package com.quavifen.huaxin.fragment1.Popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Adapter.PopExamLeftAdapter;
import com.quavifen.huaxin.fragment1.Entity.PopExamLeftEntity;

import java.util.ArrayList;
import java.util.List;

import operation.ResultBean.GetKaoShiItemBean;

import tool.CustomGridLayoutManager;
import tool.GridSpacingItemDecoration;

public class PopExamLeft extends PopupWindow {
    private Activity mActivity;
    private View customView;
    private ViewHolder mViewHolder;
    private PopExamLeftAdapter.CallBack mCallBack;
    private List<GetKaoShiItemBean.DataBean> mDataList;

    /**
     * Rows tapped while this is still null only close the popup.
     */
    public void setCallBack(PopExamLeftAdapter.CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * mDataList must not be null because init iterates it; an empty list shows an empty popup.
     */
    public PopExamLeft(final Activity mActivity ,List<GetKaoShiItemBean.DataBean> mDataList) {
        this.mActivity = mActivity;
        this.mDataList=mDataList;
        this.customView = View.inflate(mActivity, R.layout.pop_exam_left, null);
        mViewHolder = new ViewHolder(customView);
        // init runs before setContentView and showAtLocation, so the listeners and the adapter are
        // in place before the popup appears.
        init();
        // 设置背景透明度
        WindowManager.LayoutParams params = this.mActivity.getWindow()
                .getAttributes();
        // Dims the whole activity window to 20% opacity; dismiss sets it back to 1.0.
        params.alpha = 0.2f;
        this.mActivity.getWindow().setAttributes(params);

        setContentView(customView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);  //宽度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);  //高度
        setFocusable(true); // 设置焦点，会屏蔽掉Activity的     按钮事件
        setAnimationStyle(R.style.mypopwindow_lefttoright_anim_style);  //添加动画 从左到右
        setBackgroundDrawable(new ColorDrawable(000000));  //设置背景色透明
        // Anchored on its own content view with left gravity; the popup is already on screen when
        // the constructor returns.
        showAtLocation(this.getContentView(), Gravity.LEFT, -1, -1);

    }

    private void init() {

        //销毁弹出框
        mViewHolder.viewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mViewHolder.llFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
            }
        });
        // A single column with zero spacing makes the rows stack like a plain vertical list.
        CustomGridLayoutManager glm = new CustomGridLayoutManager(mActivity, 1);
        glm.setScrollEnabled(true);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(1, 0, false);
        mViewHolder.rvMain.setLayoutManager(glm);
        mViewHolder.rvMain.addItemDecoration(decoration);
        List<PopExamLeftEntity> list = new ArrayList<>();
        // Each row keeps the item's name for display plus the whole bean.
        for (GetKaoShiItemBean.DataBean bean : mDataList) {
            list.add(new PopExamLeftEntity(bean.getName(),bean));
        }
        PopExamLeftAdapter adapter = new PopExamLeftAdapter(list);
        mViewHolder.rvMain.setAdapter(adapter);
        adapter.setCallBack(new PopExamLeftAdapter.CallBack() {
            @Override
            public void setOnItemClickListener(int position) {
                // The popup closes and the window is undimmed before the caller's callback runs.
                dismiss();
                if (mCallBack!=null)
                mCallBack.setOnItemClickListener(position);
            }
        });
    }
    @Override
    public void dismiss() {
        super.dismiss();
        // 设置背景颜色变化
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        mActivity.getWindow().setAttributes(lp); // 更新状态
    }

    public interface CallBack {
        void setOnItemClickListener(int position);
    }

    /**
     * The three views the layout must contain; they are bound in the constructor, so they are set
     * before init reads them.
     */
    static class ViewHolder {
        @BindView(R.id.view_cancel)
        View viewCancel;
        @BindView(R.id.ll_finish)
        LinearLayout llFinish;
        @BindView(R.id.rv_main)
        RecyclerView rvMain;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
