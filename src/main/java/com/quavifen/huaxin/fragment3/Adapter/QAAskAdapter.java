/*
 * Shows a list of question records, one item_qa_ask row each, with title, content, time, answer
 * count and a nested list of answers. convert binds a new ViewHolder and gives the nested list its
 * own QAItemAdapter sharing keChengOP. It then wires the taps: the count opens answer details, the
 * title opens the course, two sort labels swap the nested data, and the delete label runs initDel.
 * initDel asks for confirmation, sends the delete through a separate GetKeChengOP, and drops the
 * row from mData only when the callback reports the 删除 result.
 */
package com.quavifen.huaxin.fragment3.Adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.Interface.ViewInterface;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;

import java.util.List;

import operation.GetKeChengOP;
import operation.Helper.BindData;
import operation.ResultBean.GetUserAskListBean;

import tool.PUB;

public class QAAskAdapter extends BaseQuickAdapter<GetUserAskListBean.DataBean, BaseViewHolder> {
    /**
     * Opens the answer details and course screens from row taps.
     */
    JumpDetailsHelper jumphelper;
    /**
     * Handed to each nested QAItemAdapter. The delete request uses its own instance.
     */
    GetKeChengOP keChengOP;
    public QAAskAdapter(@Nullable List<GetUserAskListBean.DataBean> data, GetKeChengOP keChengOP, JumpDetailsHelper jumphelper) {
        super(R.layout.item_qa_ask, data);
        this.keChengOP=keChengOP;
        this.jumphelper=jumphelper;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserAskListBean.DataBean item) {
        // A new holder is bound on each convert, so recycled rows repeat every view lookup.
        ViewHolder mViewHolder = new ViewHolder(helper.itemView);
        mViewHolder.tvTitle.setText(item.getTitle());
        mViewHolder.tvContent.setText(item.getContent());
        mViewHolder.tvTime.setText(item.getAddTime());
        // Counts answers in listdate, 0 when it is null. Two entries show 共有回答 2.
        int i=0;
        if(item.getListdate()!=null){
           i=item.getListdate().size();
        }
        mViewHolder.tvNumberSum.setText("共有回答 "+i);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mViewHolder.rvChildview.setLayoutManager(manager);
        // The nested list lives inside a row, so its own scrolling is turned off.
        mViewHolder.rvChildview.setNestedScrollingEnabled(false);
        // The nested adapter starts with listdate, matching the time sort. The last argument is
        // this row's layout position plus one at bind time.
        final QAItemAdapter mQAItemAdapter = new QAItemAdapter(item.getListdate(),keChengOP, helper.getLayoutPosition()+1);
        mViewHolder.rvChildview.setAdapter(mQAItemAdapter);

        mViewHolder.tvNumberSum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole item, its title, its KCID and the constant 1 to the details
                // screen.
                jumphelper.StartAnswerDetailsActivity(item,item.getTitle(),item.getKCID(),1);
            }
        });
        // Time sort highlights this label, grays the hot label, and restores listdate.
        mViewHolder.tvOrderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewHolder.tvOrderTime.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                mViewHolder.tvOrderHot.setTextColor(mContext.getResources().getColor(R.color.gray));
                mQAItemAdapter.setNewData(item.getListdate());
            }
        });
        // Hot sort swaps the highlight and shows listgood instead.
        mViewHolder.tvOrderHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewHolder.tvOrderTime.setTextColor(mContext.getResources().getColor(R.color.gray));
                mViewHolder.tvOrderHot.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                mQAItemAdapter.setNewData(item.getListgood());
            }
        });
        mViewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title opens the course by KCID.
                jumphelper.StartLearnActivity(item.getKCID());
            }
        });
        mViewHolder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken at tap time, so it matches mData after earlier removals.
                initDel(helper.getLayoutPosition());
            }
        });
    }
    /**
     * Shows the prompt through PUB.showNormalDialogOne. Only the listener passed here starts the
     * delete.
     */
    private void initDel(final int possition) {
        PUB.showNormalDialogOne(mContext, "温馨提醒", "是否删除？",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Captured before the request, so the callback removes this exact item
                        // even if indices move in the meantime.
                        final GetUserAskListBean.DataBean target = mData.get(possition);
                        GetKeChengOP keChengOP = new GetKeChengOP(mContext, new ViewInterface() {
                            @Override
                            public void initLoadStart() {

                            }

                            @Override
                            public void initBindingView(Object o) {
                                BindData data = (BindData) o;
                                // Only the 删除 result removes the row. Other results leave the list
                                // unchanged.
                                switch (data.getListName()) {
                                    case 删除:
                                        // Removal is by object, followed by a full refresh of all
                                        // rows.
                                        mData.remove(target);
                                        notifyDataSetChanged();
                                        // An emptied list gets an inflated placeholder reading
                                        // 暂无记录 as its empty view. The inflater cast requires
                                        // mContext to be an Activity.
                                        if (mData == null || mData.size() == 0) {
                                            View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_empty_search, null);
                                            ((TextView) view.findViewById(R.id.tv_name)).setText("暂无记录");
                                            setEmptyView(view);
                                        }
                                        break;

                                }

                            }

                            @Override
                            public void initLoadEnd() {

                            }
                        });
                        // Deletes by the AID of the item at possition, for the current user.
                        keChengOP.KeChengAskDel(MainFragmentActivity.user.getUID(), mData.get(possition).getAID());
                    }
                }, null);
    }
    /**
     * Holds one item_qa_ask row's views, filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_number_sum)
        TextView tvNumberSum;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_hot)
        TextView tvOrderHot;
        @BindView(R.id.rv_childview)
        RecyclerView rvChildview;
        @BindView(R.id.ll_main)
        LinearLayout llMain;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
