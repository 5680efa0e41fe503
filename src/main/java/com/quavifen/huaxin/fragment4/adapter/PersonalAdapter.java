/*
 * Renders a user's activity history in a RecyclerView, using one row layout per item type. The
 * constructor pairs each item type constant with its layout. convert first fills the header fields
 * that every layout shares, then switches on getTypeID to fill the fields of that row's layout.
 * The type passed in decides whether the bottom bar shows by default. The keChengOP passed in
 * sends like and unlike requests from rows of type ID 1.
 */
package com.quavifen.huaxin.fragment4.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.squareup.picasso.Picasso;

import java.util.List;

import operation.GetKeChengOP;
import operation.ResultBean.UserDynamicsHistory;

import tool.PUB;

public class PersonalAdapter extends BaseMultiItemQuickAdapter<UserDynamicsHistory.DataBean, BaseViewHolder> {
    /**
     * Request helper shared by every row; only the like button listener of type ID 1 rows calls
     * it.
     */
    private GetKeChengOP keChengOP;
   /**
    * Mode supplied by the creator; rows show ll_bottom by default only when it equals 2.
    */
   private int type;
    public PersonalAdapter(@Nullable List<UserDynamicsHistory.DataBean> data, int type, GetKeChengOP keChengOP) {
        super(data);

         this.type=type;
        this.keChengOP=keChengOP;
        // The library picks each row's layout from these pairs, so every view id that convert uses
        // for a type ID must exist in the layout registered for that row's item type.
        addItemType(UserDynamicsHistory.DataBean.TYPE_HDWT, R.layout.item_personal_hdwt);
        addItemType(UserDynamicsHistory.DataBean.TYPE_TCWT, R.layout.item_personal_tcwt);
        addItemType(UserDynamicsHistory.DataBean.TYPE_ZXXX, R.layout.item_personal_zxxx);
        addItemType(UserDynamicsHistory.DataBean.TYPE_CYPX, R.layout.item_personal_cypx);
        addItemType(UserDynamicsHistory.DataBean.TYPE_CYZB, R.layout.item_personal_cyzb);
        addItemType(UserDynamicsHistory.DataBean.TYPE_CYCP, R.layout.item_personal_cycp);
        addItemType(UserDynamicsHistory.DataBean.TYPE_CYCP, R.layout.item_personal_cycp);
        addItemType(UserDynamicsHistory.DataBean.TYPE_FBLW, R.layout.item_personal_fblw);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserDynamicsHistory.DataBean item) {
        // Header fields common to all layouts are set first, and the switch below may overwrite
        // some of them, such as ll_bottom visibility and tv_time.
        final SimpleDraweeView SDV_Img = helper.getView(R.id.img_sdv_head);
        SDV_Img.setImageURI("https://portal.example" + item.getUserIcon() );
        helper.setText(R.id.tv_nickname,item.getRealName());
        helper.setText(R.id.tv_typename,item.getTypeName());
        // setGone's flag means visible: true shows the view, false hides it as GONE.
        helper.setGone(R.id.ll_bottom,type==2);
        helper.setText(R.id.tv_time,item.getAddTime());
        helper.setText(R.id.tv_title,item.getTitle());
        // Branches on the type ID, a getter separate from the item type that picked the layout, so
        // the two must agree for the view ids below to be found.
        switch (item.getTypeID()) {
            case 2://问答
                helper.setText(R.id.tv_titleshort,item.getTitleShort());
                helper.setGone(R.id.ll_bottom,true);
                // Replaces the time set above with a label followed by getStudyNum(), so this type
                // shows a count instead of the time.
                helper.setText(R.id.tv_time,"回答 " +item.getStudyNum());
                // The listener captures item, so a recycled row gets a fresh listener bound to its
                // current item on every convert.
                helper.setOnClickListener(R.id.tv_wyhd, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int CKid = item.getKCID();
                        int reply = item.getID();
                           // Opens the question screen with the course id, a fixed 0, and the
                           // item's own id as the reply.
                           new JumpDetailsHelper(mContext).StartQuestionsActivity(CKid, 0, reply);
                    }
                });

                break;

            case 1:
                ShineButton                        sb_love = helper.getView(R.id.sb_love);

                // getStudyNum() acts as the liked flag here: non-zero shows the button checked and
                // colors the count primary, while zero shows it unchecked in the default color.
                setShineButtonAttribute(sb_love,item.getStudyNum() != 0);
                helper.setTextColor(R.id.tv_dz,mContext.getResources().getColor(item.getStudyNum() == 0? R.color.text_default:R.color.colorPrimary));
                // Concatenating with an empty string turns the int count into text, because
                // setText with an int would be read as a string resource id.
                helper.setText(R.id.tv_dz, item.getGoodsNum() + "");
                helper.setText(R.id.tv_content, item.getBody());
                helper.setText(R.id.tv_titleshort, item.getTitleShort());
                helper.setGone(R.id.ll_bottom,true);
                // Unchecking sends action 0 and checking sends action 1, each with the user id,
                // the item id and the layout position plus 1 as the click value.
                sb_love.setOnCheckStateChangeListener(new ShineButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(View view, boolean checked) {
                        if (checked == false) {
                            keChengOP.ReplyAddGoods(MainFragmentActivity.user.getUID(), item.getID(), 0, helper.getLayoutPosition() + 1);
                        } else {
                            keChengOP.ReplyAddGoods(MainFragmentActivity.user.getUID(), item.getID(), 1, helper.getLayoutPosition() + 1);
                        }
                    }
                });
                break;
            case 3:
                Picasso.with(mContext).load("https://portal.example" + item.getImgPath()).placeholder(R.mipmap.icon_img_default_other).into(((ImageView) helper.getView(R.id.img_show)));
                helper.setText(R.id.tv_body,item.getBody());
                helper.setText(R.id.tv_titleshort,item.getTitleShort());
                // With a study count of 12 the text starts with 12, so the index of the suffix's
                // first character is 2, and bounds 0 to 2 cover just the digits.
                String num = item.getStudyNum()+"人次学过";
                helper.setText(R.id.tv_num,PUB.setTextColor(mContext, num,R.color.colorPrimary,0,num.indexOf("人")));
                helper.setImageResource(R.id.img_star, MainFragmentActivity.GetStars(item.getCommentScore()));

                break;
            case 4:
                Picasso.with(mContext).load("https://portal.example" + item.getImgPath()).placeholder(R.mipmap.icon_img_default_other).into(((ImageView) helper.getView(R.id.img_show)));
                helper.setText(R.id.tv_titleshort,item.getTitleShort());
                helper.setText(R.id.tv_timestart,item.getTimeStart());
                helper.setText(R.id.tv_type,item.getStatusName());
                break;
            case 5:
                Picasso.with(mContext).load("https://portal.example" + item.getImgPath()).placeholder(R.mipmap.icon_img_default_other).into(((ImageView) helper.getView(R.id.img_show)));
                helper.setText(R.id.tv_body,item.getBody());
                helper.setText(R.id.tv_timestart,item.getTimeStart());
                // For status Open, study count 8 and goods count 20, the text is Open 8/20, so the
                // bounds are the first space at 4 and the slash at 6, around the counts. A space
                // inside the status name would move the start bound earlier.
                String snum = item.getStatusName() + " " + item.getStudyNum() + "/" + item.getGoodsNum();
                helper.setText(R.id.tv_num, PUB.setTextColor(mContext, snum, R.color.colorPrimary, snum.indexOf(" "), snum.indexOf("/")));

                break;
            case 6:
                helper.setText(R.id.tv_timestart,item.getTimeStart());
                helper.setText(R.id.tv_titleshort,item.getTitleShort());

                break;
            case 7:
                helper.setText(R.id.tv_timestart,item.getTitleShort());

                break;
            default:
                break;
        }
    }
    /**
     * Restyles the button on every bind: gray outline, primary fill, shape from R.raw.like, random
     * shine colors and shine size 100, then the checked state from the flag.
     */
    void setShineButtonAttribute(ShineButton sb_love,boolean Animation){
        sb_love.setBtnColor(Color.GRAY);
        sb_love.setBtnFillColor(mContext.getResources().getColor(R.color.colorPrimary));
        sb_love.setShapeResource(R.raw.like);
        sb_love.setAllowRandomColor(true);
        sb_love.setShineSize(100);
        sb_love.setChecked(Animation);



    }
}
