/*
 * Renders history rows of five kinds. The constructor maps each type number to a row layout, and
 * convert casts the entity's itemBean to the bean class for that same number. An entity whose bean
 * class does not match its type fails with ClassCastException. Kinds with a cover load it with
 * Picasso from a fixed host prefix plus the bean's image path, behind a placeholder. Fields that
 * one kind does not use are cleared or hidden, so a view never shows leftovers from an earlier
 * bind.
 */
package com.quavifen.huaxin.fragment3.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment3.Entity.HistoryEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

import operation.ResultBean.GetHistoryListAppraisalBean;
import operation.ResultBean.GetHistoryListBreakthroughBean;
import operation.ResultBean.GetHistoryListLiveBean;
import operation.ResultBean.GetHistoryListStudyBean;
import operation.ResultBean.GetHistoryListTrainBean;

/**
 * 足迹：学习、培训、直播、闯关、测评历史。The rows reuse the search result layouts; row taps are
 * handled by HistoryGatherItemFragment.
 */
public class HistoryAdapter extends BaseMultiItemQuickAdapter<HistoryEntity, BaseViewHolder> {

    /**
     * These numbers must match HistoryEntity's itemType values, since the view type of a row is
     * the entity's type.
     */
    public HistoryAdapter(List<HistoryEntity> data) {
        super(data);
        addItemType(1, R.layout.item_search_study);
        addItemType(2, R.layout.item_search_train);
        addItemType(3, R.layout.item_search_live);
        addItemType(4, R.layout.item_search_breakthrough);
        addItemType(5, R.layout.item_search_appraisal);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryEntity item) {
        // The view type equals the entity's itemType, so each case knows which bean class it may
        // cast to.
        switch (helper.getItemViewType()) {
            case 1://学习
                GetHistoryListStudyBean.DataBean study = (GetHistoryListStudyBean.DataBean) item.getItemBean();
                Picasso.with(mContext).load("https://study.example" + study.getImgPath())
                        .placeholder(R.mipmap.icon_img_default_other).into((ImageView) helper.getView(R.id.img_learn));
                helper.setText(R.id.tv_learn_title, study.getTitle());
                helper.setText(R.id.tv_type, study.getKCTypeName());
                // Unlike the favorites list, the second line here shows the author with the add
                // time rather than the department.
                helper.setText(R.id.tv_type_2, study.getUserName() + "  |  " + study.getAddTime());
                helper.setImageResource(R.id.img_stars, MainFragmentActivity.GetStars(study.getCommentScore()));
                helper.setText(R.id.tv_num, study.getStudyNum() + "");
                // BaseViewHolder.setGone with false sets the view to GONE, so the recommend badge
                // is hidden.
                helper.setGone(R.id.img_is_commend, false);
                break;
            case 2://培训
                GetHistoryListTrainBean.DataBean train = (GetHistoryListTrainBean.DataBean) item.getItemBean();
                Picasso.with(mContext).load("https://study.example" + train.getImgPath())
                        .placeholder(R.mipmap.icon_img_default_other).into((ImageView) helper.getView(R.id.img_cultivate));
                helper.setText(R.id.tv_recommend_title, train.getTitle());
                // Example: department "B" and user "A" give "B  |  A".
                helper.setText(R.id.tv_body, train.getDepartName() + "  |  " + train.getUserName());
                helper.setText(R.id.tv_time, train.getAddTime());
                helper.setText(R.id.tv_state, train.getStatusName());
                helper.setGone(R.id.img_recommend, false);
                break;
            case 3://直播
                GetHistoryListLiveBean.DataBean live = (GetHistoryListLiveBean.DataBean) item.getItemBean();
                Picasso.with(mContext).load("https://study.example" + live.getImagePath())
                        .placeholder(R.mipmap.icon_img_default_other).into((ImageView) helper.getView(R.id.img_live));
                helper.setText(R.id.tv_item_title, live.getCName());
                helper.setText(R.id.tv_typename, live.getMessage());
                helper.setText(R.id.tv_time, live.getAddTime());
                // Only the exact string "1" selects the first label, and null or any other value
                // gives the second. IsMeeting "1" with IsPublic "0" shows "会议直播  |  非公开".
                helper.setText(R.id.tv_body, ("1".equals(live.getIsMeeting()) ? "会议直播" : "课程直播") + "  |  " + ("1".equals(live.getIsPublic()) ? "公开课" : "非公开"));
                // The state text is emptied, because live rows show their status in tv_typename
                // instead.
                helper.setText(R.id.tv_state, "");
                // Message states 2 and 4 draw in the primary color; every other state uses the
                // default text color.
                helper.setTextColor(R.id.tv_typename, mContext.getResources().getColor(
                        (live.getMessageState() == 2 || live.getMessageState() == 4) ? R.color.colorPrimary : R.color.text_default));
                break;
            case 4://闯关
                GetHistoryListBreakthroughBean.DataBean breakthrough = (GetHistoryListBreakthroughBean.DataBean) item.getItemBean();
                Picasso.with(mContext).load("https://study.example" + breakthrough.getImgPath())
                        .placeholder(R.mipmap.icon_img_default_other).into((ImageView) helper.getView(R.id.img_toconfirm));
                helper.setText(R.id.tv_toconfirm_title, breakthrough.getTitle());
                helper.setText(R.id.tv_time, "时间：" + breakthrough.getAddTime());
                // tv_major has no data for these rows and is cleared.
                helper.setText(R.id.tv_major, "");
                // StepNum 3 gives "目前所在关卡：第3关".
                helper.setText(R.id.tv_pass, "目前所在关卡：第" + breakthrough.getStepNum() + "关");
                // The line break puts "关" under the count, so TotalNum 12 shows as "12" over "关".
                helper.setText(R.id.tv_checkpoint, breakthrough.getTotalNum() + "\n关");
                break;
            case 5://测评
                // Appraisal rows have no image to load.
                GetHistoryListAppraisalBean.DataBean appraisal = (GetHistoryListAppraisalBean.DataBean) item.getItemBean();
                helper.setText(R.id.tv_appraisal_title, appraisal.getTitle());
                helper.setText(R.id.tv_time, "开放：" + appraisal.getTimeStart() + "  ~  " + appraisal.getTimeEnd());
                // Department "B", NumTotal 20 and LimitDay 30 give "B  |  20题  |  30分钟".
                helper.setText(R.id.tv_information, appraisal.getDepartName() + "  |  " + appraisal.getNumTotal() + "题  |  " + appraisal.getLimitDay() + "分钟");
                helper.setText(R.id.tv_state, appraisal.getStatusName());
                // The share button is hidden in the history list.
                helper.setGone(R.id.tv_share, false);
                break;
        }
    }
}
