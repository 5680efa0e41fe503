/*
 * Shows the signed-in user's profile summary and a paged ranking list with a "my ranking" header
 * row, and lets the user like or unlike ranked entries. init sets up the adapter and requests user
 * info. IsTeam then picks the team list (CID) through setTitleBackground, which sends the first
 * GetRankLis request. Every server reply comes back through initBindingView, which dispatches on
 * the BindData list name and updates mlist, mSelfdata and the header. The shared fields page,
 * DateType, CID and isCheckedZan shape each request. Every filter change resets page to 1 before
 * requesting, so the next reply replaces the list instead of appending to it.
 */
package com.quavifen.huaxin.fragment4;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseFragment;
import com.quavifen.huaxin.Pub.Dialog.PubDialogLoading;
import com.quavifen.huaxin.Pub.Enum.EnumPubDialogLoading;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment4.activity.CreditsActivity;
import com.quavifen.huaxin.fragment4.activity.FansActivity;
import com.quavifen.huaxin.fragment4.activity.FocusActivity;
import com.quavifen.huaxin.fragment4.activity.Messages.MessageActivity;
import com.quavifen.huaxin.fragment4.activity.PersonalActivity;
import com.quavifen.huaxin.fragment4.activity.SystemSettingActivity;
import com.quavifen.huaxin.fragment4.adapter.MyAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sackcentury.shinebuttonlib.ShineButton;

import es.dmoral.toasty.Toasty;

import java.util.List;

import open.dao.EventBusMsgBean;

import operation.GetUserOP;
import operation.Helper.BindData;
import operation.ResultBean.PubGeneralBean;
import operation.ResultBean.RankListBean;
import operation.ResultBean.UserInfo;

import org.greenrobot.eventbus.EventBus;

public class Fragment4 extends BaseFragment {

    @BindView(R.id.img_sdv_head)
    SimpleDraweeView imgSdvHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_xf_name)
    TextView tvXfName;
    @BindView(R.id.tv_xf)
    TextView tvXf;
    @BindView(R.id.ll_rv_title)
    LinearLayout llRvTitle;
    @BindView(R.id.tv_rv_title)
    TextView tvRvTitle;
    @BindView(R.id.ll_rv_title2)
    LinearLayout llRvTitle2;
    @BindView(R.id.tv_rv_title2)
    TextView tvRvTitle2;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.tv_gz)
    TextView tvGz;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.ll_gold)
    LinearLayout llGold;
    @BindView(R.id.tv_xb)
    TextView tvXb;
    @BindView(R.id.rv_my)
    RecyclerView rvMy;
    @BindView(R.id.tv_zhou)
    TextView tvZhou;
    @BindView(R.id.tv_nian)
    TextView tvNian;
    @BindView(R.id.tv_ji)
    TextView tvJi;
    @BindView(R.id.img_screen)
    ImageView imgScreen;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.tv_ckxq)
    TextView tvCkxq;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_team_name)
    LinearLayout llTeamName;
    @BindView(R.id.ll_paiming_title)
    LinearLayout llPaimingTitle;
    @BindView(R.id.ll_rv_title3)
    LinearLayout llRvTitle3;
    /**
     * Ranking rows from the first-page reply; like replies and item-child clicks index into it by
     * row position.
     */
    private List<RankListBean.DataBean> mlist;
    /**
     * Ranking period sent with every rank request: "1", "2" or "3" from setNianBackground, or a
     * popup option's tag. "2" also changes how MyPaiMing renders the score.
     */
    private String DateType = "1";
    /**
     * Indexed by the self row's rank type; types 6 and above fall back to index 5, and indices 0
     * and 1 share the same icon.
     */
    public static int[] img = {R.mipmap.ico_13, R.mipmap.ico_13, R.mipmap.ico_14
            , R.mipmap.ico_15, R.mipmap.ico_17, R.mipmap.ico_16};
    private PubDialogLoading mPubDialogLoading;
    private MyAdapter adapter;
    /**
     * Next page to request. A successful rank reply increments it, and every filter change resets
     * it to 1.
     */
    private int page = 1;
    private PopupWindow mPopupWindow;

    private int click;
    /**
     * Lets only one like or unlike request be in flight. Sending a request clears it, and either
     * like reply sets it back; taps while it is false send nothing.
     */
    private boolean isCheckedZan = true;
    /**
     * The user's own rank row from the last first-page reply; like replies update it in place and
     * redraw it through MyPaiMing.
     */
    private RankListBean.SelfdataBean mSelfdata;
    private MainFragmentActivity activity;
    private JumpDetailsHelper helper;
    /**
     * Team list id taken from the tag of the selected title layout in setTitleBackground, and
     * passed to every rank request.
     */
    private String CID;
    private View EmptyView;

    /**
     * Order matters here: userOP must exist before the adapter receives it and before GetInfo
     * runs. IsTeam comes last because it may call setTitleBackground, which uses both adapter and
     * userOP and fires the first rank request.
     */
    @Override
    public void init() {

        mPubDialogLoading = new PubDialogLoading(getActivity(),
                EnumPubDialogLoading.覆盖显示, false);
        userOP = new GetUserOP(getContext(), this);
        helper = new JumpDetailsHelper(getActivity());
        activity = (MainFragmentActivity) getActivity();
        mPopupWindow = new PopupWindow(getActivity());
        tvCkxq.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        rvMy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty; rows arrive later through setNewData or addData in
        // initBindingView.
        adapter = new MyAdapter(null, userOP);
        // Row like toggles send 1 for a like and 0 for an unlike, together with the row position
        // po, which comes back as the reply's click value.
        adapter.setOnDoAction(new MyAdapter.CallBack() {
            @Override
            public void DoAction(boolean isGood, RankListBean.DataBean mdata, int po) {
                if (isCheckedZan) {
                    isCheckedZan = false;
                    if (isGood) {
                        userOP.GoodsAdd(MainFragmentActivity.user.getUID(), mdata.getCID(),
                                mdata.getUID(), 1, po);
                    } else {
                        userOP.GoodsAdd(MainFragmentActivity.user.getUID(), mdata.getCID(),
                                mdata.getUID(), 0, po);
                    }
                }
            }
        });
        rvMy.setAdapter(adapter);
        userOP.GetInfo(MainFragmentActivity.user.getUID(), 0);

        // Loads the next page with the current CID and DateType; page was already advanced by the
        // previous successful reply.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                userOP.GetRankLis(CID, DateType, MainFragmentActivity.user.getUID(), page);
            }
        }, rvMy);

        // Opens the personal page of the tapped row's user; position indexes mlist directly.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                helper.StartPersonalActivity(mlist.get(position).getUID());
            }
        });
        // Empty view used only for team members; IsTeam installs it, while users in no team get a
        // different layout.
        EmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_learn, null);
        TextView tv_name = (TextView) EmptyView.findViewById(R.id.tv_name);
        tv_name.setText("暂无排行");
        IsTeam();
    }

    /**
     * Inflates fresh content on each call. The transparent background, together with
     * outside-touchable and focusable, lets a tap outside the popup dismiss it.
     */
    private void showPop() {
        mPopupWindow.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.pop_screen, null));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setAnimationStyle(R.style.pop_screen);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(imgScreen, 0, 0);

        // Each option's tag becomes the new DateType in setPopOnClick.
        TextView tv_1 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_1);
        TextView tv_0 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_0);

        setPopOnClick(tv_1);
        setPopOnClick(tv_0);
    }

    @Override
    public int setLayout() {
        return R.layout.fragment4_layout;
    }

    @Override
    public void initLoadStart() {

    }

    @Override
    public void initLoadEnd() {

        // Closes the hosting activity's selector dialog when loading ends.
        activity.selectorDialog.dismiss();

    }


    /**
     * Handles replies from userOP, dispatching on the request kind carried by BindData.
     */
    @Override
    public void initBindingView(Object obj) {
        BindData bindData = (BindData) obj;
        switch (bindData.getListName()) {
            // Like reply. isCheckedZan is restored first, whatever the outcome, so the next tap
            // can send a request.
            case 圈子点赞:
                isCheckedZan = true;
                PubGeneralBean bean1 = (PubGeneralBean) bindData.getBean();
                // A message of 1 marks success. A negative click means the request came from the
                // header, which passes -1, so the whole first page is reloaded instead of patching
                // one row.
                if (bean1.getMessage() == 1) {
                    if (bean1.getClick() < 0) {
                        //0.自己的排行榜
                        page = 1;
                        userOP.GetRankLis(CID, DateType, MainFragmentActivity.user.getUID(), page);
                        return;
                    } else {
                        // When the liked entry is the user's own, the header count is bumped as
                        // well so both views agree.
                        if (bean1.getUID() == MainFragmentActivity.user.getUID()) {
                            mSelfdata.setGoodsNum(mSelfdata.getGoodsNum() + 1);
                            mSelfdata.setIsGood(1);
                            MyPaiMing(mSelfdata, DateType);
                        }
                        mlist.get(bean1.getClick()).setGoodsNum(mlist.get(bean1.getClick()).getGoodsNum() + 1);
                        mlist.get(bean1.getClick()).setIsGood(1);
                    }

                } else {
                    // On failure the header or row isGood is set back to 0 after the server's
                    // message is shown.
                    Toasty.normal(getActivity(), bean1.getMessagestr()).show();
                    if (bean1.getClick() < 0) {
                        mSelfdata.setIsGood(0);
                        MyPaiMing(mSelfdata, DateType);
                        return;
                    }
                    mlist.get(bean1.getClick()).setIsGood(0);
                }
                // Row positions are offset by one because the header view occupies adapter
                // position 0; for example, click 3 refreshes adapter item 4.
                adapter.notifyItemChanged(bean1.getClick() + 1);
                break;


            // Unlike reply, mirroring the like case: success decrements the count and clears
            // isGood, and failure sets isGood back to 1.
            case 圈子点赞取消:
                isCheckedZan = true;
                PubGeneralBean bean2 = (PubGeneralBean) bindData.getBean();
                if (bean2.getMessage() == 1) {
                    if (bean2.getClick() < 0) {
                        //0.自己的排行榜
                        page = 1;
                        userOP.GetRankLis(CID, DateType, MainFragmentActivity.user.getUID(), page);
                        return;
                    } else {
                        if (bean2.getUID() == MainFragmentActivity.user.getUID()) {
                            mSelfdata.setGoodsNum(mSelfdata.getGoodsNum() - 1);
                            mSelfdata.setIsGood(0);
                            MyPaiMing(mSelfdata, DateType);
                        }

                        mlist.get(bean2.getClick()).setGoodsNum(mlist.get(bean2.getClick()).getGoodsNum() - 1);
                        mlist.get(bean2.getClick()).setIsGood(0);
                    }

                } else {
                    Toasty.normal(getActivity(), bean2.getMessagestr()).show();
                    if (bean2.getClick() < 0) {
                        mSelfdata.setIsGood(1);
                        MyPaiMing(mSelfdata, DateType);
                        return;
                    }
                    mlist.get(bean2.getClick()).setIsGood(1);
                }
                adapter.notifyItemChanged(bean2.getClick() + 1);

                break;
            // Only the first element of the data list is used. It is both shown here and posted on
            // the EventBus so other subscribers receive the same user record.
            case 获取用户信息:
                UserInfo user = (UserInfo) bindData.getBean();
                if (user.getMessage() == 1) {
                    infodata = user.getData().get(0);
                    setViewData(infodata);
                    EventBus.getDefault().post(new EventBusMsgBean(
                            EventBusMsgBean.EnumStatus.用户数据,
                            user.getData().get(0)));

                } else {
                    Toasty.normal(getActivity(), user.getMessagestr()).show();
                }

                break;
            // On page 1 the reply replaces the list, the self row, the adapter's isZhou setting
            // and the header. On later pages it is appended and the load-more spinner is
            // completed.
            case 获取用户排行:
                RankListBean rankListBean = (RankListBean) bindData.getBean();
                if (rankListBean.getMessage() == 1) {
                    if (page == 1) {
                        mlist = rankListBean.getData();
                        mSelfdata = rankListBean.getSelfdata();
                        adapter.setIsZhou(rankListBean.getIsZhou());
                        MyPaiMing(rankListBean.getSelfdata(), DateType);
                        adapter.setNewData(mlist);
                    } else {
                        adapter.addData(rankListBean.getData());
                        adapter.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                    // Fewer than 10 rows is taken to mean the last page. For example, 10 rows on
                    // page 1 move page to 2 and keep load-more open, while 7 rows on page 2 end
                    // it.
                    if (rankListBean.getData().size() < 10) {
                        adapter.loadMoreEnd();
                    }
                    page++;
                } else {
                    // A failed reply also ends load-more, so scrolling stops requesting.
                    adapter.loadMoreEnd();
                }
                break;
        }
    }

    private UserInfo.DataBean infodata;

    /**
     * Fills the profile header. The icon URL is a fixed host prefix plus the relative path from
     * the record. The unread badge is hidden at 0, though its text is still set.
     */
    public void setViewData(UserInfo.DataBean item) {
        tvName.setText(item.getRealName() + "[" + item.getGroupName() + "]");
        imgSdvHead.setImageURI("https://study.example" + item.getUserIcon());
        tvXf.setText("累计:" + item.getXueFenTotal() + " / 本周新增" + item.getXueFenWeek());
        tvGz.setText(item.getFollowNum() + "");
        tvFans.setText(item.getFanNum() + "");
        tvXb.setText(item.getCredits() + "");
        tvMsgNum.setVisibility(item.getNoReadNum() > 0 ? View.VISIBLE : View.GONE);
        tvMsgNum.setText(item.getNoReadNum() + "");
    }

    /**
     * Inflates a new header view on each call and replaces the adapter's header, so every update
     * of the self row rebuilds it.
     */
    private void MyPaiMing(RankListBean.SelfdataBean item, String DateType) {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_paiming, null);
        // The prefix "我的排名    No." is 11 characters: 4 characters, 4 spaces and "No.". The size
        // span from index 11 therefore enlarges only the rank number; for rank 7 the string has
        // length 12 and only "7" is enlarged.
        SpannableString styledText = new SpannableString("我的排名    No." + item.getRankNo());
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#ed5159")), 0, styledText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new AbsoluteSizeSpan(20, true), 11, styledText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) headView.findViewById(R.id.tv_name)).setText(styledText);

        TextView tv_credit = (TextView) headView.findViewById(R.id.tv_credit);
        ((TextView) headView.findViewById(R.id.tv_attention)).setText(item.getGoodsNum() + "");
        ((ImageView) headView.findViewById(R.id.tv_ranking)).setImageResource(item.getRankType() < 6 ? img[item.getRankType()] : img[5]);
        ShineButton sb_love = (ShineButton) headView.findViewById(R.id.sb_love);
        // Passes po as -1 so like replies for the header take the negative-click branch in
        // initBindingView.
        setShineButtonAttribute(sb_love, item.getIsGood() == 1, item, -1);
        ((SimpleDraweeView) headView.findViewById(R.id.img_sdv_head)).setImageURI("https://study.example" + item.getUserIcon());

        SpannableString creditString;
        // For DateType "2" only the score is shown. Otherwise "score/total" is shown with the part
        // before "/" at 15dp; for example, "12/340" sizes "12".
        if (DateType.equals("2")) {
            creditString = new SpannableString(item.getRankScore() + "");
        } else {
            String credit = item.getRankScore() + "/" + item.getTotalXueFen();
            creditString = new SpannableString(credit);
            creditString.setSpan(new AbsoluteSizeSpan(15, true), 0, credit.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        creditString.setSpan(new ForegroundColorSpan(Color.parseColor("#ed5159")), 0, creditString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_credit.setText(creditString);
        adapter.setHeaderView(headView);
        // Tapping the header opens the user's own personal page.
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PersonalActivity.class);
                intent.putExtra("UID", MainFragmentActivity.user.getUID());
                startActivity(intent);
            }
        });
    }


    /**
     * The header like button shares the isCheckedZan gate with the rows. A checked state sends 1
     * and an unchecked state sends 0, with po returned later as the reply's click.
     */
    private void setShineButtonAttribute(ShineButton sb, boolean isChecked, RankListBean.SelfdataBean item, final int po) {
        sb.setBtnColor(Color.GRAY);
        sb.setBtnFillColor(getResources().getColor(R.color.colorPrimary));
        sb.setShapeResource(R.mipmap.ico_19);
        sb.setAllowRandomColor(true);
        sb.setShineSize(100);
        sb.setChecked(isChecked);
        sb.setOnCheckStateChangeListener(new ShineButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View view, boolean checked) {
                if (isCheckedZan) {
                    isCheckedZan = false;
                    if (checked) {
                        userOP.GoodsAdd(MainFragmentActivity.user.getUID(), item.getCID(),
                                item.getUID(), 1, po);
                    } else {
                        userOP.GoodsAdd(MainFragmentActivity.user.getUID(), item.getCID(),
                                item.getUID(), 0, po);
                    }
                }
            }
        });
    }


    /**
     * Reads the new DateType from the tapped option's tag. "1" sets week titles and any other
     * value sets year titles, then the popup closes and page 1 is requested.
     */
    private void setPopOnClick(final TextView tv_1) {
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                DateType = tv_1.getTag().toString();
                if (DateType.equals("1")) {
                    tvRvTitle.setText("兄弟团周排名");
                    tvRvTitle2.setText("中坚团周排名");
                } else {
                    tvRvTitle.setText("兄弟团年排名");
                    tvRvTitle2.setText("中坚团年排名");
                }
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                userOP.GetRankLis(CID, DateType, MainFragmentActivity.user.getUID(), page);
            }
        });
    }

    /**
     * Clicks either change filters in place or build an Intent, which is started at the end; cases
     * that leave intent null start nothing.
     */
    @OnClick({2131296772, 2131296596, 2131296768, 2131296498, 2131297094, 2131297095, 2131296591, 2131296571
            , 2131296569, 2131296572, 2131296973, 2131297141, 2131297058, 2131297032})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_screen:
                showPop();
                break;
            case R.id.ll_gold:
                // CreditsActivity is opened with type 1 from the gold area and type 2 from the
                // tv_ckxq link.
                intent = new Intent(new Intent(getActivity(), CreditsActivity.class));
                intent.putExtra("type", 1);
                break;
            case R.id.tv_rv_title:
                //兄弟团标题
                setTitleBackground(R.id.tv_rv_title);
                break;
            case R.id.tv_rv_title2:
                setTitleBackground(R.id.tv_rv_title2);
                break;
            case R.id.tv_zhou:
                setNianBackground(R.id.tv_zhou);
                break;
            case R.id.tv_nian:
                setNianBackground(R.id.tv_nian);
                break;
            case R.id.tv_ji:
                setNianBackground(R.id.tv_ji);
                break;
            case R.id.ll_fans:
                intent = new Intent(new Intent(getActivity(), FansActivity.class));
                break;
            case R.id.ll_focus:
                intent = new Intent(new Intent(getActivity(), FocusActivity.class));
                break;
            case R.id.tv_ckxq:
                intent = new Intent(new Intent(getActivity(), CreditsActivity.class));
                intent.putExtra("type", 2);
                break;

            case R.id.ll_personal:
                intent = new Intent(getActivity(), PersonalActivity.class);
                intent.putExtra("UID", MainFragmentActivity.user.getUID());
                break;
            case R.id.rl_right:
                intent = new Intent(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.ll_right2:
                intent = new Intent(new Intent(getActivity(), SystemSettingActivity.class));
                // The head icon is passed only once user info has loaded into infodata.
                if (infodata != null)
                    intent.putExtra("imghead", infodata.getUserIcon());
                break;


        }
        if (intent != null)
            startActivity(intent);
    }

    /**
     * Marks one team title as selected and the other as unselected, then reloads page 1 for that
     * team. setCompoundDrawables uses the drawables' existing bounds, so they are sized to their
     * minimum dimensions first.
     */
    public void setTitleBackground(int id) {
        Drawable drawable1 = getResources().getDrawable(R.mipmap.ico_21);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable2 = getResources().getDrawable(R.mipmap.ico_22);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        // The selected title gets the ico_21 icon, a red background and white text; the other gets
        // ico_22, a white background and black text. CID comes from the selected layout's tag.
        if (id == R.id.tv_rv_title) {
            tvRvTitle.setCompoundDrawables(drawable1, null, null, null);
            tvRvTitle2.setCompoundDrawables(drawable2, null, null, null);
            llRvTitle.setBackground(getResources().getDrawable(R.drawable.bg_red_15));
            tvRvTitle.setTextColor(getResources().getColor(R.color.white));
            llRvTitle2.setBackground(getResources().getDrawable(R.color.white));
            tvRvTitle2.setTextColor(getResources().getColor(R.color.black));
            CID = llRvTitle.getTag().toString();
        } else {
            tvRvTitle2.setCompoundDrawables(drawable1, null, null, null);
            tvRvTitle.setCompoundDrawables(drawable2, null, null, null);
            llRvTitle2.setBackground(getResources().getDrawable(R.drawable.bg_red_15));
            tvRvTitle2.setTextColor(getResources().getColor(R.color.white));
            llRvTitle.setBackground(getResources().getDrawable(R.color.white));
            tvRvTitle.setTextColor(getResources().getColor(R.color.black));
            CID = llRvTitle2.getTag().toString();
        }
        page = 1;
        userOP.GetRankLis(CID, DateType, MainFragmentActivity.user.getUID(), page);
    }

    /**
     * Chooses the ranking setup from the user's two team flags. With neither flag set, the team
     * and ranking titles are hidden, a static empty layout is used and no rank request is sent.
     */
    private void IsTeam() {
        if (MainFragmentActivity.user.getIsXiong() == 0 && MainFragmentActivity.user.getIsZhong() == 0) {
            //一般会员
            llTeamName.setVisibility(View.GONE);
            llPaimingTitle.setVisibility(View.GONE);
            adapter.setEmptyView(R.layout.head_paiming2);
            return;
        }
        adapter.setEmptyView(EmptyView);
        // First team only: the second title is hidden but keeps its space (INVISIBLE), and the
        // first is selected. Second team only: the first title is removed (GONE) and the second is
        // selected. Both teams: the first is selected.
        if (MainFragmentActivity.user.getIsXiong() == 1 && MainFragmentActivity.user.getIsZhong() == 0) {
            //兄弟团
            tvRvTitle2.setVisibility(View.INVISIBLE);
            llRvTitle3.setVisibility(View.GONE);
            setTitleBackground(R.id.tv_rv_title);
        } else if (MainFragmentActivity.user.getIsXiong() == 0 && MainFragmentActivity.user.getIsZhong() == 1) {
            //中坚团
            tvRvTitle.setVisibility(View.GONE);
            llRvTitle3.setVisibility(View.INVISIBLE);
            setTitleBackground(R.id.tv_rv_title2);
        } else {
            //两团
            setTitleBackground(R.id.tv_rv_title);
            llRvTitle3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests user info on every resume, so the counts and the unread badge reflect
        // changes made in the activities opened from here.
        userOP.GetInfo(MainFragmentActivity.user.getUID(), 0);
    }

    /**
     * Three-way period switch: tv_zhou sets "1", tv_nian sets "2" and any other id (tv_ji) sets
     * "3". The chosen circle turns red, the others gray, and the score column label changes to
     * match before page 1 is reloaded.
     */
    public void setNianBackground(int id) {
        if (id == R.id.tv_zhou) {
            tvZhou.setBackground(getResources().getDrawable(R.drawable.bg_circle_red));
            tvNian.setBackground(getResources().getDrawable(R.drawable.bg_circle_gray));
            tvJi.setBackground(getResources().getDrawable(R.drawable.bg_circle_gray));
            DateType = "1";
            tvXfName.setText("周增长/总学分");
        } else if (id == R.id.tv_nian) {
            tvNian.setBackground(getResources().getDrawable(R.drawable.bg_circle_red));
            tvZhou.setBackground(getResources().getDrawable(R.drawable.bg_circle_gray));
            tvJi.setBackground(getResources().getDrawable(R.drawable.bg_circle_gray));
            DateType = "2";
            tvXfName.setText("      总学分       ");
        } else {
            tvJi.setBackground(getResources().getDrawable(R.drawable.bg_circle_red));
            tvNian.setBackground(getResources().getDrawable(R.drawable.bg_circle_gray));
            tvZhou.setBackground(getResources().getDrawable(R.drawable.bg_circle_gray));
            DateType = "3";
            tvXfName.setText("季增长/总学分");
        }
        page = 1;
        userOP.GetRankLis(CID, DateType, MainFragmentActivity.user.getUID(), page);
    }


    private GetUserOP userOP;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding happens after the superclass has produced the view, so the bound fields exist
        // only from this point on.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references when the view is destroyed.
        unbinder.unbind();
    }
}
