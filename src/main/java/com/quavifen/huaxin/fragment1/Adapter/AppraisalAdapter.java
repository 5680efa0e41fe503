/*
 * Renders assessment rows and handles their state and share buttons. StatusID decides both look
 * and action. Status 2 and 5 get the red style: 2 opens the exam by KSID and 5 opens the result
 * page in WebCoreAction. Every other status is gray, and tapping it does nothing. Share builds a
 * URL from ShareUrl and hands it with the title to PUB.showShare, or shows a toast instead when
 * either value is null.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;

import es.dmoral.toasty.Toasty;

import java.util.List;

import open.tbs.WebCoreAction;

import operation.ResultBean.CePingListBean;

import tool.PUB;

public class AppraisalAdapter extends BaseQuickAdapter<CePingListBean.DataBean, BaseViewHolder> {

    public AppraisalAdapter(@Nullable List<CePingListBean.DataBean> data) {
        super(R.layout.item_appraisal, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CePingListBean.DataBean item) {
        TextView tvState = (TextView) holder.getView(R.id.tv_state);
        TextView tvShare = (TextView) holder.getView(R.id.tv_share);
        // Only the two actionable statuses get state 0, the red style.
        if (item.getStatusID() == 2 || item.getStatusID() == 5) {
            setStateBackgroundColor(tvState, 0, item.getStatusName());
        }
        else setStateBackgroundColor(tvState, 1, item.getStatusName());

        // Shows the open window as start and end separated by a tilde.
        holder.setText(R.id.tv_time, "开放：" + item.getTimeStart() + "  ~  " + item.getTimeEnd());
        // For example, department "HR", 20 questions and 30 minutes render as "HR  |  20题  |
        // 30分钟".
        holder.setText(R.id.tv_information, item.getDepartmentName() + "  |  " + item.getNumTotal() + "题  |  " + item.getLimitDay() + "分钟");
        holder.setText(R.id.tv_appraisal_title, item.getTitle());
        tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击开始跳转答题界面
                if (item.getStatusID() == 2) new JumpDetailsHelper(mContext).StartExamActivity(item.getKSID());
                // The two checks are independent ifs; a single status can match at most one of
                // them.
                if (item.getStatusID() == 5) {
                    //已阅卷的点击查看测评结果
                    String href = "https://study.example" + item.getResultUrl()+"&d=1";
                    new WebCoreAction(mContext, href);
                }
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调用分享工具类分享到各个社交平台
                String url = "https://study.example" + item.getShareUrl();
                String title = item.getTitle();//分享的标题
                // The toast appears when either the share URL or the title is null; otherwise
                // sharing goes ahead.
                if (item.getShareUrl() == null || title == null) {
                    Toasty.normal(mContext, "分享参数不能为空，请与后端工程师确认").show();
                    return;
                }
                else {
                    PUB.showShare(mContext, "测评分享", url, title, "", url, "");
                }
            }
        });
    }

    /**
     * 设置是否开始按钮样式
     *
     * @param tvState
     * @param state   1为灰色  0为红色
     */
    void setStateBackgroundColor(TextView tvState, int state, String content) {
        // Any state other than 1 gets the red background with white text.
        if (state == 1) {
            tvState.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_5));
            tvState.setTextColor(mContext.getResources().getColor(R.color.gray));
        }
        else {
            tvState.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_5));
            tvState.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        tvState.setText(content);
    }
}
