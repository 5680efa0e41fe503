/*
 * Binds mixed search results into one list through the BaseQuickAdapter multi-item support. Each
 * SearchResultEntity carries an int type and an untyped bean; the constructor gives each of six
 * types its own row layout, and convert casts the bean back to the matching result class and fills
 * that layout. Images load through Picasso from a server path joined to a fixed host, with a
 * default placeholder. Breakthrough and appraisal rows also get click handlers that open a web
 * page or start an exam, and appraisal rows style their status label through
 * setStateBackgroundColor.
 */
package com.quavifen.huaxin.fragment2.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment2.Entity.SearchResultEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

import open.tbs.WebCoreAction;

import operation.ResultBean.CePingListBean;
import operation.ResultBean.ChuangGuanListBean;
import operation.ResultBean.GetSearchUserListBean;
import operation.ResultBean.GetZhiBoListBean;
import operation.ResultBean.KeChengListBean;
import operation.ResultBean.PeiXunListBean;

import tool.PUB;

import view.CircleTransform;

public class SearchResultAdapter extends BaseMultiItemQuickAdapter<SearchResultEntity, BaseViewHolder> {

    private String[] TypeName = {"", "报名中", "即将开始", "培训中", "延期", "培训结束"};

    /**
     * Registers one layout per SearchResultEntity type constant, so the view type reported by each
     * entity picks the layout that convert later fills.
     */
    public SearchResultAdapter(List<SearchResultEntity> data) {
        super(data);
        addItemType(SearchResultEntity.TYPE_STUDY, R.layout.item_search_study);
        addItemType(SearchResultEntity.TYPE_TRAIN, R.layout.item_search_train);
        addItemType(SearchResultEntity.TYPE_LIVE, R.layout.item_search_live);
        addItemType(SearchResultEntity.TYPE_BREAKTHROUGH, R.layout.item_search_breakthrough);
        addItemType(SearchResultEntity.TYPE_APPRAISAL, R.layout.item_search_appraisal);
        addItemType(SearchResultEntity.TYPE_LOOK, R.layout.item_search_look);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultEntity item) {
        // The view type comes from the entity's getItemType. Each case casts getItemBean to one
        // fixed bean class, so an entity built with a type that does not match its bean class
        // throws ClassCastException here.
        switch (helper.getItemViewType()) {
            case SearchResultEntity.TYPE_STUDY:
                final KeChengListBean.DataBean itemBean = (KeChengListBean.DataBean) item.getItemBean();
                helper.setText(R.id.tv_type, itemBean.getKCTypeName());
                helper.setText(R.id.tv_type_2, itemBean.getUserName() + "  |  " + itemBean.getDepartName());
                helper.setImageResource(R.id.img_stars, MainFragmentActivity.GetStars(itemBean.getCommentScore()));
                // Appending an empty string turns the number into text, so the CharSequence
                // overload of setText is used and not the overload that reads an int as a string
                // resource id.
                helper.setText(R.id.tv_num, itemBean.getStudyNum() + "");
                Picasso.with(mContext).load("https://app.example" + itemBean.getImgPath())
                        .placeholder(R.mipmap.icon_img_default_other).into((ImageView) helper.getView(R.id.img_learn));
                helper.setText(R.id.tv_learn_title, itemBean.getTitle());
                // setVisible hides the recommend icon as INVISIBLE, so it keeps its space in the
                // row. The train case below uses setGone, which collapses the space instead.
                helper.setVisible(R.id.img_is_commend, itemBean.getIsCommend() == 1);
                break;
            case SearchResultEntity.TYPE_TRAIN:
                PeiXunListBean.DataBean mPeiXunListBeanData = (PeiXunListBean.DataBean) item.getItemBean();

                Picasso.with(mContext).load("https://app.example" + mPeiXunListBeanData.getImgPath())
                        .placeholder(R.mipmap.icon_img_default_other).into((ImageView) helper.getView(R.id.img_cultivate));
                helper.setText(R.id.tv_time, mPeiXunListBeanData.getTimeStart());
                helper.setText(R.id.tv_state, mPeiXunListBeanData.getMessage());
                // Message states 2 and 3 get the primary color; every other state uses the default
                // text color.
                if (mPeiXunListBeanData.getMessageState() == 2 || mPeiXunListBeanData.getMessageState() == 3) {
                    helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.colorPrimary));
                } else {
                    helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.text_default));
                }

                helper.setText(R.id.tv_body, mPeiXunListBeanData.getDepartName() + "  |  " + mPeiXunListBeanData.getUserName());
                helper.setText(R.id.tv_recommend_title, mPeiXunListBeanData.getTitle());
                helper.setGone(R.id.img_recommend, mPeiXunListBeanData.getIsCommend() == 1);
                break;
            case SearchResultEntity.TYPE_LIVE:
                //直播

                GetZhiBoListBean.DataBean itemBean1 = (GetZhiBoListBean.DataBean) item.getItemBean();
                Picasso.with(mContext).load("https://app.example" + itemBean1.getImagePath())
                        .placeholder(R.mipmap.icon_img_default_other).into((ImageView) helper.getView(R.id.img_live));
                helper.setText(R.id.tv_item_title, itemBean1.getCName());
                helper.setText(R.id.tv_typename, itemBean1.getMessage());
                helper.setText(R.id.tv_time, itemBean1.getStartTime());
                // Meeting type and public type are joined with a separator, and the next line
                // shows the current count over the total, such as "12/50".
                helper.setText(R.id.tv_body, itemBean1.getMeetingType() + "  |  " + itemBean1.getPublicType());
                helper.setText(R.id.tv_state, itemBean1.getClassNowNum() + "/" + itemBean1.getClassNum());
                // Live rows highlight message states 2 and 4, which is not the same pair that
                // train rows highlight.
                helper.setTextColor(R.id.tv_typename, (itemBean1.getMessageState() == 2 || itemBean1.getMessageState() == 4) ? mContext.getResources().getColor(R.color.colorPrimary) : mContext.getResources().getColor(R.color.text_default));
                break;
            case SearchResultEntity.TYPE_BREAKTHROUGH:
                //闯关
                final ChuangGuanListBean.DataBean mChuangGuanListBeanData = (ChuangGuanListBean.DataBean) item.getItemBean();
                Picasso.with(mContext).load("https://app.example" + mChuangGuanListBeanData.getImgPath()).placeholder(R.mipmap.icon_img_default_other).into((ImageView) helper.getView(R.id.img_toconfirm));
                helper.setText(R.id.tv_time, "时间：截止" + mChuangGuanListBeanData.getTimeEnd());
                helper.setText(R.id.tv_major, "人群：" + mChuangGuanListBeanData.getUserFor());
                String checkpoint = "目前所在关卡：第" + mChuangGuanListBeanData.getStepNum() + "关";
                // The range passed starts just after "第" and ends before the trailing "关", so it
                // spans only the step number. For step 12, "目前所在关卡：第12关" has "第" at index 7 and
                // length 11, giving the range 8 to 10, which covers "12".
                helper.setText(R.id.tv_pass, PUB.setTextColor(mContext, checkpoint, R.color.colorPrimary, checkpoint.indexOf("第") + 1, checkpoint.length() - 1));

                // The newline puts the unit "关" on a second line under the total count.
                helper.setText(R.id.tv_checkpoint, mChuangGuanListBeanData.getTotalNum() + "\n关");
                helper.setText(R.id.tv_toconfirm_title, mChuangGuanListBeanData.getTitle());
                // Rows are recycled, so the listener is set again on every bind. The final bean
                // captured here keeps the click tied to the item now shown.
                helper.setOnClickListener(R.id.ll_main, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item's relative URL is joined to the host, and a fixed "&d=1"
                        // parameter is appended before the URL is passed to WebCoreAction.
                        String urlstr = "https://app.example" + mChuangGuanListBeanData.getUrl() + "&d=1";
                        new WebCoreAction(mContext, urlstr);
                    }
                });

                break;
            case SearchResultEntity.TYPE_APPRAISAL:
                //测评
                final CePingListBean.DataBean mCePingListBeanData = (CePingListBean.DataBean) item.getItemBean();
                TextView stateView = helper.getView(R.id.tv_state);
                // Status 3 shows "已结束" and status 4 shows "等待阅卷", both in the muted style. Status
                // 2 shows "进行测评" and status 6 shows "查看结果", both in the red style. Any other
                // status falls back to the muted "未开始".
                if (mCePingListBeanData.getStatusID() == 3)
                    setStateBackgroundColor(stateView, 1, "已结束");
                else if (mCePingListBeanData.getStatusID() == 2)
                    setStateBackgroundColor(stateView, 0, "进行测评");
                else if (mCePingListBeanData.getStatusID() == 4)//等待阅卷
                    setStateBackgroundColor(stateView, 1, "等待阅卷");
                else if (mCePingListBeanData.getStatusID() == 6)//查看结果
                    setStateBackgroundColor(stateView, 0, "查看结果");
                else
                    setStateBackgroundColor(stateView, 1, "未开始");

                helper.setText(R.id.tv_time, "开放：" + mCePingListBeanData.getTimeStart() + "  ~  " + mCePingListBeanData.getTimeEnd());
                helper.setText(R.id.tv_information, mCePingListBeanData.getDepartmentName() + "  |  " + mCePingListBeanData.getNumTotal() + "题  |  " + mCePingListBeanData.getLimitDay() + "分钟");
                // The share button is registered as a child view, so its taps go to the adapter's
                // item-child click listener and not to a handler set here.
                helper.addOnClickListener(R.id.tv_share);
                helper.setText(R.id.tv_appraisal_title, mCePingListBeanData.getTitle());
                // A tap acts only for status 2, which starts the exam with the item's KSID, or
                // status 6, which opens the result page; any other status does nothing.
                stateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCePingListBeanData.getStatusID() == 2) {
                            new JumpDetailsHelper(mContext).StartExamActivity(mCePingListBeanData.getKSID());
                        }
                        if (mCePingListBeanData.getStatusID() == 6) {
                            String resulturl = "https://app.example" + mCePingListBeanData.getResultUrl();
                            new WebCoreAction(mContext, resulturl);
                        }
                    }
                });
                break;
            case SearchResultEntity.TYPE_LOOK:
                //查找
                GetSearchUserListBean.DataBean dataBean = (GetSearchUserListBean.DataBean) item.getItemBean();
                Picasso.with(mContext).load("https://app.example" + dataBean.getUserIcon())
                        .transform(new CircleTransform())
                        .placeholder(R.mipmap.icon_img_default_other).into((ImageView) helper.getView(R.id.img_head));
                helper.setText(R.id.tv_name, dataBean.getRealName() + " | " + dataBean.getDepartName());
                helper.setText(R.id.tv_mail, dataBean.getEmail());
                helper.setText(R.id.tv_typename, dataBean.getUserTypeName());
                break;
        }
    }

    /**
     * A flag of 1 gives a white background with gray text, for states the user cannot act on. Any
     * other value gives the red rounded drawable with white text. The label text is set in both
     * cases.
     */
    void setStateBackgroundColor(TextView stateView, int flag, String typename) {
        if (flag == 1) {
            stateView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            stateView.setTextColor(mContext.getResources().getColor(R.color.gray));
        } else {
            stateView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_5));
            stateView.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        stateView.setText(typename);
    }
}
