/*
 * Shows one paged list of learning items, chosen by the "tag" and "type" values in the fragment
 * arguments. init wires the RecyclerView's pull-to-refresh and load-more to GetDataList, which
 * sends a paged request for the current tag through GetSearchOP. Results come back through
 * initBindingView, which casts the bean by tag and hands it to the matching handler. That handler
 * replaces or appends adapter rows and advances page. initLoadEnd clears the mPageRequesting guard
 * shared by both listeners, and a sticky EventBus list-refresh event restarts loading from page 1.
 */
package com.quavifen.huaxin.fragment1.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseFragment;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Activity.CategoryList2Activity;
import com.quavifen.huaxin.fragment1.Adapter.AppraisalAdapter;
import com.quavifen.huaxin.fragment1.Adapter.CultivateAdapter;
import com.quavifen.huaxin.fragment1.Adapter.LearnAdapter;
import com.quavifen.huaxin.fragment1.Adapter.LiveAdapter;
import com.quavifen.huaxin.fragment1.Adapter.ToConfirmAdapter;

import java.util.ArrayList;
import java.util.List;

import open.dao.EventBusMsgBean;
import open.tbs.WebCoreAction;

import operation.GetSearchOP;
import operation.Helper.BindingViewBean;
import operation.ParameterBean.KeChengBean;
import operation.ResultBean.CePingListBean;
import operation.ResultBean.ChuangGuanListBean;
import operation.ResultBean.KeChengListBean;
import operation.ResultBean.PeiXunListBean;
import operation.ResultBean.ZhiboClassGetListBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//课程,列表
public class LearnFragment extends BaseFragment {

    /**
     * Set and cleared by LearnFragment_ViewBinding; after unbind it is null, so callbacks that can
     * arrive later must check it, as initLoadEnd does.
     */
    @BindView(R.id.srl_learn)
    SwipeRefreshLayout srlLearn;
    @BindView(R.id.rv_learn)
    RecyclerView rvLearn;
    /**
     * Concrete type is picked by tag in getAdapter; the result handlers feed it with setNewData
     * for page 1 and addData for later pages.
     */
    private BaseQuickAdapter adapter;
    private List<String> mData = new ArrayList<>();
    private List<String> mList;
    private GetSearchOP Search;
    /**
     * Selects the request in GetDataList, the adapter, the result handler in initBindingView and
     * the click target.
     */
    private int tag;        //0课程，1培训，2直播，3闯关，4测评
    /**
     * Sub-tab index 0 to 2 passed in by MainFrangment.newfragment; GetDataList maps it to each
     * request's parameter.
     */
    private int type;        //所在标签页序号
    private CategoryList2Activity activity;
    /**
     * Next page to request: reset to 1 on refresh or refresh event, incremented only after a
     * successful response.
     */
    private int page = 1;    //页数
    /**
     * Set true by the refresh and load-more listeners and cleared in initLoadEnd, so a second
     * gesture during a request is dropped.
     */
    private boolean mPageRequesting = false;
    /**
     * Stays 0 until a logged-in user exists, and keeps its last value if the user later becomes
     * null.
     */
    private int getUID;//用户ID
    /**
     * The per-tag lists are assigned from each first-page response and passed to setNewData; the
     * click listener indexes them by adapter position.
     */
    private List<KeChengListBean.DataBean> mListkc;
    private List<PeiXunListBean.DataBean> mListpx;
    private List<CePingListBean.DataBean> mListcp;
    private List<ChuangGuanListBean.DataBean> mListcg;
    private List<ZhiboClassGetListBean.DataBean> mListzb;
    JumpDetailsHelper helper;
    /**
     * Limits the loading dialog to the first request of this fragment.
     */
    boolean isFirst = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 for a missing key, so a fragment built without arguments values behaves
        // as tag 0, type 0; null arguments would throw.
        tag = getArguments().getInt("tag");
        type = getArguments().getInt("type");
        // The cast ties this fragment to CategoryList2Activity; any other host throws
        // ClassCastException here.
        activity = (CategoryList2Activity) getActivity();
        helper = new JumpDetailsHelper(getActivity());
        // Registered for the whole fragment lifetime, matching the unregister in onDestroy; being
        // sticky, an earlier posted refresh event is delivered at registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_learn;
    }


    @Override
    public void init() {
        Search = new GetSearchOP(getActivity(), this);
        mList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            mData.add("");
        }
        rvLearn.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must exist before the click and load-more listeners below are attached to
        // it.
        adapter = getAdapter();
        rvLearn.setAdapter(adapter);
        //跳转详情页
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the list of the current tag, so that list must hold the
                // rows the adapter shows.
                switch (tag) {
                    case 0://课程
                        helper.StartLearnActivity(mListkc.get(position).getKCID());
                        break;
                    case 1://培训
                        helper.StartCultivateActivity(mListpx.get(position).getPCID());
                        break;
                    case 2://直播
                        helper.StartLiveActivity(mListzb.get(position).getCID(), mListzb.get(position).getMessageState());
                        break;
                    case 3://闯关
                        // Opens a web view for the item's relative url, prefixed by a fixed host
                        // and followed by "&d=1".
                        new WebCoreAction(getActivity(), "https://study.example" + mListcg.get(position).getUrl() + "&d=1");
                        break;
                    case 4://测评
                        break;
                }

            }
        });
        //刷新
        srlLearn.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh during a running request only hides the spinner; the running request
                // finishes normally.
                if (mPageRequesting) {
                    srlLearn.setRefreshing(false);
                    return;
                }
                mPageRequesting = true;
                // page 1 makes the result handler replace the rows instead of appending.
                page = 1;
                GetDataList();
            }
        });
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // loadMoreComplete hides the load-more footer so it can trigger again later.
                if (mPageRequesting) {
                    adapter.loadMoreComplete();
                    return;
                }
                mPageRequesting = true;
                // page is left as is, so the request asks for the page after the last successful
                // one.
                GetDataList();
            }
        }, rvLearn);
        //第一次进来触发接口调用
        GetDataList();
    }

    BaseQuickAdapter getAdapter() {
        // Tag 1 uses CultivateAdapter, 2 LiveAdapter (which also gets type), 3 ToConfirmAdapter, 4
        // AppraisalAdapter, anything else LearnAdapter; the lists are still null here and rows
        // arrive later through setNewData.
        return tag == 1 ? new CultivateAdapter(mListpx) : tag == 2 ? new LiveAdapter(mListzb, type) :
                tag == 3 ? new ToConfirmAdapter(mListcg) : tag == 4 ? new AppraisalAdapter(mListcp) :
                        new LearnAdapter(null);
    }

    //初始化参数,进入页面获取数据
    public void GetDataList() {
        if (MainFragmentActivity.user != null) {
            getUID = MainFragmentActivity.user.getUID();
        }
        if (tag == 0) {
            Search.GetKeChengList(new KeChengBean("", "", "", "", ""), page);
        } else if (tag == 1) {
            // Training maps the tab index to a request value: type 0 sends 1, type 1 sends 3, and
            // any other type, e.g. 2, sends 5.
            int x = 0;
            if (type == 0) {
                x = 1;
            } else if (type == 1) {
                x = 3;
            } else {
                x = 5;
            }
            Search.GetPeiXunList(new KeChengBean("", "", getUID, "", x), page);
        } else if (tag == 4) {
            // type + 1 turns the 0-based tab index into a 1-based value: the first tab sends 1,
            // the third sends 3.
            Search.GetCePingList(new KeChengBean("", getUID, "", type + 1), page);
        } else if (tag == 3) {
            Search.GetChuangGuanList(new KeChengBean(getUID, "", "", type + 1), page);
        } else if (tag == 2) {
            Search.GetZhiboClassGetList(type + 1, "", page);
        }
    }

    //课程接口调用
    public void getKeChengList(KeChengListBean beans) {
        // A message of 1 marks success; any other value is treated as no data.
        if (beans.getMessage() == 1) {
            if (page == 1) {
                this.mListkc = beans.getData();
                adapter.setNewData(mListkc);
            } else {
                adapter.addData(beans.getData());
            }
            // After page 1 succeeds, page becomes 2, so the next load-more asks for page 2.
            page++;
            adapter.loadMoreComplete();
            // Pages are taken to hold 10 rows: a reply of 7 rows ends loading, while exactly 10
            // leaves load-more enabled.
            if (beans.getData().size() < 10) {
                adapter.loadMoreEnd();//不足10条则不再加载更多
            }
        } else {
            // A failed first page clears the list so the empty view shows; a failed later page
            // keeps existing rows and only stops load-more.
            if (page == 1) {
                adapter.setNewData(null);
            }
            adapter.loadMoreEnd();
        }
    }

    //培训接口调用
    public void getPeiXunList(PeiXunListBean beans) {
        // Same replace-or-append and page-advance flow as getKeChengList, for training rows.
        if (beans.getMessage() == 1) {
            if (page == 1) {
                this.mListpx = beans.getData();
                adapter.setNewData(mListpx);
            } else {
                adapter.addData(beans.getData());
            }
            page++;
            adapter.loadMoreComplete();
            if (beans.getData().size() < 10) {
                adapter.loadMoreEnd();//不足10条则不再加载更多
            }
        } else {
            if (page == 1) {
                adapter.setNewData(null);
            }
            adapter.loadMoreEnd();
        }
    }

    //测评接口调用
    public void getCePingList(CePingListBean bean) {
        // Same flow as getKeChengList, for evaluation rows.
        if (bean.getMessage() == 1) {
            if (page == 1) {
                this.mListcp = bean.getData();
                adapter.setNewData(mListcp);
            } else {
                adapter.addData(bean.getData());
            }
            page++;
            adapter.loadMoreComplete();
            if (bean.getData().size() < 10) {
                adapter.loadMoreEnd();//不足10条则不再加载更多
            }
        } else {
            if (page == 1) {
                adapter.setNewData(null);
            }
            adapter.loadMoreEnd();
        }
    }

    //闯关
    public void GetChuangGuanList(ChuangGuanListBean bean) {
        // Same flow as getKeChengList, for level rows used by the tag 3 click handler.
        if (bean.getMessage() == 1) {
            if (page == 1) {
                this.mListcg = bean.getData();
                adapter.setNewData(mListcg);
            } else {
                adapter.addData(bean.getData());
            }
            page++;
            adapter.loadMoreComplete();
            if (bean.getData().size() < 10) {
                adapter.loadMoreEnd();//不足10条则不再加载更多
            }
        } else {
            if (page == 1) {
                adapter.setNewData(null);
            }
            adapter.loadMoreEnd();
        }
    }

    //直播
    public void GetZhiBoList(ZhiboClassGetListBean bean) {
        // Same flow as getKeChengList, for live rows.
        if (bean.getMessage() == 1) {
            if (page == 1) {
                this.mListzb = bean.getData();
                adapter.setNewData(mListzb);
            } else {
                adapter.addData(bean.getData());
            }
            page++;
            adapter.loadMoreComplete();
            if (bean.getData().size() < 10) {
                adapter.loadMoreEnd();//不足10条则不再加载更多
            }
        } else {
            if (page == 1) {
                adapter.setNewData(null);
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void initLoadStart() {
        // Only the first call shows the dialog; later refreshes rely on the swipe spinner or
        // load-more footer.
        if (isFirst) {
            activity.showDialog();
            isFirst = false;
        }
    }

    @Override
    public void initLoadEnd() {
        // Clearing the guard here lets the next refresh or load-more proceed.
        mPageRequesting = false;
        if (srlLearn != null) {
            srlLearn.setRefreshing(false);
        }
        // Dismissed at every request end, even though it is shown only on the first.
        activity.selectorDialog.dismiss();
    }

    @Override
    public void initBindingView(Object object) {
        // The cast must match the request GetDataList sent for the same tag, or a
        // ClassCastException follows.
        if (tag == 0) {
            getKeChengList((KeChengListBean) ((BindingViewBean) object).getBean());
        } else if (tag == 1) {
            getPeiXunList((PeiXunListBean) ((BindingViewBean) object).getBean());
        } else if (tag == 3) {
            GetChuangGuanList((ChuangGuanListBean) ((BindingViewBean) object).getBean());
        } else if (tag == 4) {
            getCePingList((CePingListBean) ((BindingViewBean) object).getBean());

        } else if (tag == 2) {
            GetZhiBoList((ZhiboClassGetListBean) ((BindingViewBean) object).getBean());

        }
        // Set after each response; the adapter shows it whenever it holds no rows.
        adapter.setEmptyView(R.layout.item_empty_learn, rvLearn);

    }

    /**
     * Sticky and delivered on the main thread, so adapter and view work in the handler runs on the
     * UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(EventBusMsgBean eventBusMsgBean) {
        switch (eventBusMsgBean.getmEnumStatus()) {
            // Reloads from page 1 without checking or setting mPageRequesting; other statuses are
            // ignored.
            case 列表刷新:
                page = 1;
                GetDataList();
                break;
        }
    }
}
