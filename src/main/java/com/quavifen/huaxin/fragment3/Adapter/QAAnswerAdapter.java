/*
 * Shows a list of reply records, one item_qa_answer row each, with question, course type, GoodsNum
 * count and a nested list of other replies. convert fills a freshly bound ViewHolder and builds a
 * QAItemAdapter for the nested list. It then wires the taps: two sort labels swap the nested data,
 * the ShineButton sends ReplyAddGoods through the shared GetKeChengOP, the type area opens the
 * course, and the delete label runs initDel. Deletion asks for confirmation, calls the server
 * through a separate GetKeChengOP, and removes the row only when that call reports back.
 */
package com.quavifen.huaxin.fragment3.Adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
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
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.List;

import operation.GetKeChengOP;
import operation.Helper.BindData;
import operation.ResultBean.GetUserReplyListBean;

import tool.PUB;

public class QAAnswerAdapter extends BaseQuickAdapter<GetUserReplyListBean.DataBean, BaseViewHolder> {
    /**
     * Shared operation object, handed to every nested QAItemAdapter and used for the toggle
     * requests. Deletion uses its own instance instead.
     */
    GetKeChengOP keChengOP;
    /**
     * Starts the course screen when a row's type area is tapped.
     */
    JumpDetailsHelper jumpHelper;
    public QAAnswerAdapter(@Nullable List<GetUserReplyListBean.DataBean> data, GetKeChengOP keChengOP, JumpDetailsHelper jumpHelper) {
        // Every row inflates R.layout.item_qa_answer. data is marked @Nullable and passed to the
        // base adapter as is.
        super(R.layout.item_qa_answer, data);
        this.keChengOP=keChengOP;
        this.jumpHelper=jumpHelper;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserReplyListBean.DataBean item) {
        // A new ViewHolder is created and bound on every convert call, so recycled rows repeat all
        // view lookups rather than caching them.
        ViewHolder mViewHolder = new ViewHolder(helper.itemView);
        mViewHolder.tvContent.setText(item.getReplyContent());
        mViewHolder.tvContentWt.setText(item.getContent());
        // Puts the type name in brackets before the title, e.g. type Math and title Limits give
        // [Math]Limits.
        mViewHolder.tvType.setText("["+item.getKCTypeName()+"]"+item.getTitle());
        // Prefixing an empty string turns the count into text before setText.
        mViewHolder.tvNumber.setText(""+item.getGoodsNum());
        mViewHolder.tvTime.setText(item.getAddTime());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mViewHolder.rvChildview.setLayoutManager(manager);
        // The nested list sits inside a row, so its own scrolling is turned off and the outer list
        // does the scrolling.
        mViewHolder.rvChildview.setNestedScrollingEnabled(false);
        // Counts listdate entries, 0 when the list is null. Three entries give the label 他人回答 3.
        int i=0;
        if(item.getListdate()!=null){
            i=item.getListdate().size();
        }
        mViewHolder.tvNumberSum.setText("他人回答 "+i);
        // The nested adapter starts with listdate, the same list the time sort label selects. The
        // third argument is this row's layout position plus one, as of this bind.
        final QAItemAdapter mQAItemAdapter = new QAItemAdapter(item.getListdate(),keChengOP,helper.getLayoutPosition()+1);

        mViewHolder.rvChildview.setAdapter(mQAItemAdapter);

        // Time sort puts the accent color on this label, grays the other label, and switches the
        // nested list back to listdate.
        mViewHolder.tvOrderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewHolder.tvOrderTime.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                mViewHolder.tvOrderHot.setTextColor(mContext.getResources().getColor(R.color.gray));
                mQAItemAdapter.setNewData(item.getListdate());
            }
        });
        // Hot sort swaps the two colors and switches the nested list to listgood.
        mViewHolder.tvOrderHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewHolder.tvOrderTime.setTextColor(mContext.getResources().getColor(R.color.gray));
                mViewHolder.tvOrderHot.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                mQAItemAdapter.setNewData(item.getListgood());
            }
        });
        ShineButton shineButton = helper.getView(R.id.sb_collect);
        // Any nonzero IsGood means checked. The state is set before the listener below is
        // attached, so restoring it does not send a request through that listener.
        setShineButtonAttribute(shineButton,item.getIsGood()!=0);
        shineButton.setOnCheckStateChangeListener(new ShineButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View view, boolean checked) {
                // Unchecking sends 0 and checking sends 1 to ReplyAddGoods, with the current user,
                // this reply's RID, and the row's layout position plus one read at tap time.
                if(!checked){
                    keChengOP.ReplyAddGoods(MainFragmentActivity.user.getUID(),item.getRID(),0,helper.getLayoutPosition()+1);
                }else{
                    keChengOP.ReplyAddGoods(MainFragmentActivity.user.getUID(),item.getRID(),1,helper.getLayoutPosition()+1);
                }
            }
        });
        helper.setOnClickListener(R.id.ll_type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the course by the row's KCID.
                jumpHelper.StartLearnActivity(item.getKCID());
            }
        });
        mViewHolder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped, not when bound, so it matches mData after
                // earlier rows have been removed.
                initDel(helper.getLayoutPosition());
            }
        });
    }
    /**
     * Applies a fixed look (gray base, colorPrimary fill, ico_44 shape, no random colors, shine
     * size 100) and then the checked state. It returns the same button.
     */
    ShineButton setShineButtonAttribute(ShineButton shineButton, boolean isCheck) {
        shineButton.setBtnColor(Color.GRAY);
        shineButton.setBtnFillColor(mContext.getResources().getColor(R.color.colorPrimary));
        shineButton.setShapeResource(R.mipmap.ico_44);
        shineButton.setAllowRandomColor(false);
        shineButton.setShineSize(100);
        shineButton.setChecked(isCheck);
        return shineButton;
    }
    /**
     * Asks for confirmation, then requests deletion of the reply at possition. The row leaves
     * mData only after the request reports back.
     */
    private void initDel(final int possition ) {
        PUB.showNormalDialogOne(mContext, "温馨提醒", "是否删除？",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The item is captured now, so the callback removes that object even if
                        // indices shift while the request runs.
                        final GetUserReplyListBean.DataBean target = mData.get(possition);
                        // This separate GetKeChengOP has a callback that handles only the delete
                        // result. The keChengOP field keeps serving the toggles.
                        GetKeChengOP keChengOP = new GetKeChengOP(mContext, new ViewInterface() {
                            @Override
                            public void initLoadStart() {

                            }

                            @Override
                            public void initBindingView(Object o) {
                                BindData data = (BindData) o;
                                // Only the 课程提问回答删除 result removes the row. Any other list name is
                                // ignored.
                                switch (data.getListName()) {
                                    case 课程提问回答删除:
                                        // Removal is by object rather than index, followed by a
                                        // refresh of every row.
                                        mData.remove(target);
                                        notifyDataSetChanged();
                                        // When the last row is gone, an inflated placeholder
                                        // reading 暂无记录 becomes the empty view. The inflater cast
                                        // requires mContext to be an Activity.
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
                        // The request uses the current user and the RID of the item at possition
                        // in mData.
                        keChengOP.KeChengReplyDel(MainFragmentActivity.user.getUID(), mData.get(possition).getRID());
                    }
                }, null);
    }

    /**
     * Holds the views of one item_qa_answer row. The constructor fills the fields through
     * ButterKnife.bind, which uses the binding class for this holder.
     */
    static class ViewHolder {
        @BindView(R.id.tv_content_wt)
        TextView tvContentWt;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.ll_type)
        LinearLayout llType;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.sb_collect)
        ShineButton sbCollect;

        @BindView(R.id.tv_Number_Sum)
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
