/*
 * Shows the detail of the course whose KCID and UID come from the host LearnActivity. init
 * requests the detail and sets up the WebView. initBindingView fills the title, stars, credits,
 * study count, up to two authors, department, time and profession, loads the course page and posts
 * 课程详情 with the bean. The fragment stays registered on EventBus from onCreate to onDestroy. So a
 * 课程详情刷新 posted by ContentFragment refetches the detail even while this tab is stopped. Tapping an
 * author opens that author's page through JumpDetailsHelper.
 */
package com.quavifen.huaxin.fragment1.Fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseFragment;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Activity.LearnActivity;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import open.dao.EventBusMsgBean;
import open.tbs.WebCoreJsInterface;

import operation.GetKeChengOP;
import operation.ResultBean.KeChengDetailBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:课程详情
 */

public class CourseFragment extends BaseFragment {
    @BindView(R.id.img_stars)
    ImageView imgStars;
    @BindView(R.id.tv_credits)
    TextView tvCredits;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_author2)
    TextView tvAuthor2;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_professional)
    TextView tvProfessional;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    @BindView(R.id.tbs_content)
    WebView tbsContent;
    @BindView(R.id.ll_auther)
    LinearLayout llAuther;

    /**
     * This stays null until the first successful response; onViewClicked checks it before use.
     */
    private KeChengDetailBean.DataBean mData;//课程详情对象
    private LearnActivity activity;
    private JumpDetailsHelper helper;

    private int tag;//tab标志位

    private GetKeChengOP keChengOP;
    private Unbinder unbinder1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the fragment without int "tag" arguments throws NullPointerException here.
        tag = getArguments().getInt("tag");
        activity = (LearnActivity) getActivity();
        helper = new JumpDetailsHelper(getActivity());
        // Registration happens in onCreate rather than onStart, so refresh events still arrive
        // while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_course;
    }

    @Override
    public void init() {
        // initLoadStart shows the host's loading dialog before the request, and initLoadEnd closes
        // it.
        keChengOP = new GetKeChengOP(getActivity(), this);
        initLoadStart();

        // The progress bar takes values from 0 to 100.
        pbBar.setMax(100);
        Drawable drawable = getResources().getDrawable(R.drawable.color_progressbar);
        pbBar.setProgressDrawable(drawable);

        WebSettings webSettings = tbsContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // With LOAD_NO_CACHE, each load fetches the course page from the network instead of from
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // This exposes the WebCoreJsInterface object to page scripts under the name APP; the
        // onPageFinished call below relies on that name.
        tbsContent.addJavascriptInterface(new WebCoreJsInterface(getActivity(), tbsContent), "APP");
        tbsContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView arg0, String arg1) {
                // Once the page has loaded, its rendered body height in CSS pixels is passed to
                // APP.resize.
                tbsContent.loadUrl("javascript:APP.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(arg0, arg1);
            }
        });
    }

    @Override
    public void initLoadStart() {
        activity.loading.show();
        keChengOP.GetKeChengDetail(activity.KCID, activity.UID);
    }

    @Override
    public void initLoadEnd() {
        activity.loading.dismiss();
        activity.selectorDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate. The host's dialogs are closed
        // so they are not left showing after this fragment is gone.
        EventBus.getDefault().unregister(this);
        activity.loading.dismiss();
        activity.selectorDialog.dismiss();
    }

    @Override
    public void initBindingView(Object object) {
        KeChengDetailBean bean = (KeChengDetailBean) object;
        // Only message 1 updates the views; any other value leaves the previous content in place.
        if (bean.getMessage() == 1) {
            mData = bean.getData();
            tvCourseTitle.setText(mData.getTitle());
            imgStars.setImageResource(MainFragmentActivity.GetStars(mData.getCommentScore()));
            // For example, XueFen 2 is shown as "2 学分".
            tvCredits.setText(mData.getXueFen() + " 学分");
            tvNum.setText(mData.getStudyNum() + " 人次学习过");
            // With no authors, the whole author row is hidden. At most two names are shown, one
            // per TextView.
            if (mData.getUserName().size()==0){
                llAuther.setVisibility(View.GONE);
            }
            if (mData.getUserName().size() > 0) {
                tvAuthor.setText(mData.getUserName().get(0).getName());
                // An author whose ID is 0 is shown in black, and onViewClicked ignores taps on
                // that author.
                if (mData.getUserName().get(0).getID()==0){
                    tvAuthor.setTextColor(getResources().getColor(R.color.black));
                }
            }
            if (mData.getUserName().size() > 1) {
                tvAuthor2.setText(mData.getUserName().get(1).getName());
                if (mData.getUserName().get(1).getID()==0){
                    tvAuthor2.setTextColor(getResources().getColor(R.color.black));
                }
            }

            tvDepartment.setText("部门：" + mData.getDepartName());
            tvDate.setText("时间：" + mData.getPublicTime());
            tvProfessional.setText("专业：" + mData.getProfessionIDName());
            // The detail's Url is a path appended to the fixed host.
            tbsContent.loadUrl("https://courses.example" + mData.getUrl());
            // The whole bean is passed on to other subscribers of 课程详情.
            EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.课程详情, bean));
        }
    }

    @OnClick({R.id.tv_author, R.id.tv_author2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_author:
                // A tap does something only once the detail is loaded, the author at that index
                // exists and that author's ID is not 0.
                if (mData != null && mData.getUserName().size() > 0 && mData.getUserName().get(0).getID()!=0) {
                    helper.StartPersonalActivity(mData.getUserName().get(0).getID());
                }
                break;
            case R.id.tv_author2:
                if (mData != null && mData.getUserName().size() > 1 && mData.getUserName().get(1).getID()!=0) {
                    helper.StartPersonalActivity(mData.getUserName().get(1).getID());
                }
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(EventBusMsgBean eventBusMsgBean) {
        switch (eventBusMsgBean.getmEnumStatus()) {
            case 课程详情刷新:
                // This refetch does not show the loading dialog, unlike initLoadStart.
                keChengOP.GetKeChengDetail(activity.KCID, activity.UID);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the view references. Calling unbind a
        // second time throws IllegalStateException.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();
    }
}
