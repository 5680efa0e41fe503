/*
 * Renders a ranking list in which each row shows a place badge, avatar, name with group, a score
 * text, like count and email, plus a ShineButton for liking. Places above 3 show the number, while
 * the top three show a badge taken from Fragment4.img. The score format depends on the mode string
 * set by setIsZhou. Toggling the like button is passed, with the record and its position, to the
 * CallBack set by setOnDoAction.
 */
package com.quavifen.huaxin.fragment4.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment4.Fragment4;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.List;

import operation.GetUserOP;
import operation.ResultBean.RankListBean;

public class MyAdapter extends BaseQuickAdapter<RankListBean.DataBean,BaseViewHolder> {
    /**
     * Receives like toggles and must be set before any button is toggled, since the listener calls
     * it without a null check.
     */
    private MyAdapter.CallBack mCallBack;
    private GetUserOP userOP;
    /**
     * Mode string that must be set before rows are bound, because convert calls equals on it; "2"
     * selects the score-only format.
     */
    private String isZhou;
    public interface CallBack{
        void DoAction(boolean b, RankListBean.DataBean rankBean, int pos);
    }
    public void setOnDoAction(MyAdapter.CallBack callBack){
        this.mCallBack = callBack;
    }
    public void setIsZhou(String _isZhou){
        isZhou = _isZhou;
    }
    public MyAdapter(@Nullable List<RankListBean.DataBean> data, GetUserOP userOP) {
        super(R.layout.item_rv_my,data);
        this.userOP = userOP;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListBean.DataBean bean) {
        TextView img_ranking = (TextView) helper.getView(R.id.tv_ranking);
        // Ranks 4 and up are written as text on white; a rank of 3 or less clears the text and
        // uses a badge drawable.
        if(bean.getRankNo()>3){
            img_ranking.setText(bean.getRankNo()+"");
            img_ranking.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else {
            img_ranking.setText("");
            img_ranking.setBackground(mContext.getResources().getDrawable(getImg(bean.getRankNo())));
        }

        SimpleDraweeView img_sdv_head = helper.getView(R.id.img_sdv_head);
        img_sdv_head.setImageURI("https://study.example"+bean.getUserIcon());

        helper.setText(R.id.tv_name,bean.getRealName()+"["+bean.getGroupName()+"]");

        SpannableString builder;
        if(isZhou.equals("2")){
            String str = bean.getRankScore()+"";
            builder = new SpannableString(str);
        }else {
            // For score 48 and total 60 the text is 48/60, and the size span runs from 0 to the
            // slash at index 2, so only 48 is drawn at 15dp.
            String str = bean.getRankScore()+"/"+bean.getTotalXueFen();
            builder = new SpannableString(str);
            builder.setSpan(new AbsoluteSizeSpan(15, true), 0, str.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.tv_credit,builder);
        helper.setText(R.id.tv_attention,bean.getGoodsNum()+"");
        helper.setText(R.id.tv_email,bean.getEmail()+"");


        final ShineButton sb_love = helper.getView(R.id.sb_love);
        // The position is read at bind time and captured by the listener, so the callback reports
        // the row's position as of this bind.
        setShineButtonAttribute(sb_love,bean.getIsGood()==1?true:false,bean,helper.getLayoutPosition());

        helper.addOnClickListener(R.id.img_sdv_head);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.tv_email);
        helper.addOnClickListener(R.id.tv_attention);
    }

    /**
     * Styles the like button and sets its state from isAdd; the listener then forwards every check
     * change to mCallBack with the item and position passed in.
     */
    void setShineButtonAttribute(ShineButton shineButton, boolean isAdd, final RankListBean.DataBean item, final int position){
        //shineButton 配置
        shineButton.setBtnColor(Color.GRAY) ;//按钮颜色
        shineButton.setBtnFillColor(mContext.getResources().getColor(R.color.colorPrimary));//按钮填充满后颜色
        shineButton.setShapeResource(R.mipmap.ico_19);//用于替换shine造型
        shineButton.setAllowRandomColor(true);//是否允许随机颜色
        shineButton.setShineSize(100);//光环延伸大小
        shineButton.setChecked(isAdd);

        shineButton.setOnCheckStateChangeListener(new ShineButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View view, boolean checked) {
                mCallBack.DoAction(checked,item,position);//触发点赞回调
            }
        });
    }
    //用于返回排行榜前三名的资源文件
    int getImg(int rank){
        // The array is indexed directly by rank, so Fragment4.img needs an entry for each rank of
        // 3 or below that reaches here, and a negative rank would throw.
        return Fragment4.img[rank];
    }
}
