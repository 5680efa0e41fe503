/*
 * Lists user messages as item_list_messages rows showing title, time and body, with taps on the
 * title reported as child clicks. A type given at construction decides whether the reply button is
 * shown.
 */
package com.quavifen.huaxin.fragment4.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;

import java.util.List;

import operation.ResultBean.GetUserMessageListBean;

/**
 * 消息列表适配器
 */

public class MessagesListAdapter extends BaseQuickAdapter<GetUserMessageListBean.DataBean, BaseViewHolder> {

    private int mType;

    public MessagesListAdapter(@Nullable List<GetUserMessageListBean.DataBean> data, int type) {
        super(R.layout.item_list_messages, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserMessageListBean.DataBean bean) {
        // setGone with false sets GONE. For other types this adapter changes nothing, so the
        // visibility comes from the layout.
        if (mType == 2) {//类型为2时隐藏回复按钮
            helper.setGone(R.id.tv_reply, false);
        }
        helper.setText(R.id.tv_name, bean.getTitle());
        helper.setText(R.id.tv_time, bean.getAddTime());
        helper.setText(R.id.tv_content, bean.getBody());
        helper.addOnClickListener(R.id.tv_name);
    }


    /**
     * A ButterKnife holder whose four fields are filled by bind through
     * MessagesListAdapter$ViewHolder_ViewBinding, which throws if any id is missing from the view.
     * convert works through BaseViewHolder instead.
     */
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_reply)
        TextView tvReply;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
