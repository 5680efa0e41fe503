/*
 * Shows a paged list of records fetched from a remote list endpoint, ten per page, and opens a web
 * detail screen when a row is tapped. onActivityCreated wires the views and listeners and then
 * starts the first load. GetDataLaod posts the request asynchronously. Its callbacks add to or
 * clear the shared data list that the adapter displays, so the list changes after the method has
 * already returned. The page, set and firstClick fields carry state between the listeners and
 * those callbacks.
 */
package com.quavifen.huaxin.fragmentc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.adapter.Fragment_c_Adapter;
import dykj.data.DataManager;
import dykj.model.Fragment_c_Model;
import dykj.tool.MyLogger;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.OkHttpClientManager;
import dykj.util.PullToRefreshView;
import dykj.util.Xml2String;
import dykj.web.WebCoreActivity;

import java.util.ArrayList;
import java.util.List;

public class Fragment_c extends Fragment {

    private ListView mListView;
    /**
     * Backing list of the adapter; the response callback changes this same instance in place, so
     * notifyDataSetChanged shows the new rows.
     */
    private List<Fragment_c_Model.Model> data = new ArrayList<Fragment_c_Model.Model>();
    private Fragment_c_Adapter adapter;
    private RelativeLayout pb, rlNoNetwork1;
    private TextView tvTitle, tvTip1;
    /**
     * Last page requested; the footer listener increments it and a failed or empty load-more
     * decrements it back.
     */
    int page = 1;
    /**
     * Set while a retry started from the tip text is in flight, so repeated taps issue no
     * duplicate requests; both callbacks reset it.
     */
    private boolean firstClick;
    private PullToRefreshView mPullToRefreshView;
    public static MyLogger log = MyLogger.tlog();
    private View view;
    // Load mode: 1 = initial load, 2 = load more, 3 = pull-to-refresh
    private int set;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent; the view lookups in onActivityCreated go through getView(),
        // which returns this view.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_c, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // On API 19 and above the status bar is made translucent, so the header is padded down by
        // the status bar height to keep it visible.
        if (DataManager.version.intValue() >= 19) {

            int statusHeight = getStatusHeight.Do(getActivity());
            getActivity().findViewById(R.id.ll_c).setPadding(0, statusHeight, 0, 0);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
        pb = (RelativeLayout) getView().findViewById(R.id.pb);
        tvTitle = (TextView) getView().findViewById(R.id.tvTitle);
        tvTitle.setText("闯关");
        tvTip1 = (TextView) getView().findViewById(R.id.tvTip1);
        TextView tvHome = (TextView) getView().findViewById(R.id.tvHome);
        tvHome.setText("    ");
        tvHome.setVisibility(View.VISIBLE);
        rlNoNetwork1 = (RelativeLayout) getView().findViewById(R.id.rlNoNetwork1);
        tvTip1.setOnClickListener(new View.OnClickListener()

                                  {

                                      @Override
                                      public void onClick(View v) {

                                          if (PUB.checkNetwork(getActivity())) {
                                              // A tap only retries the initial load (mode 1) when
                                              // no retry is pending; the error view is hidden and
                                              // the spinner shown until a callback hides it.
                                              if (!firstClick) {

                                                  GetDataLaod(page, 1);
                                                  firstClick = true;
                                                  rlNoNetwork1.setVisibility(View.GONE);
                                                  pb.setVisibility(View.VISIBLE);

                                              }
                                          } else {
                                              PUB.SetNetDialogshow(getActivity());
                                          }
                                      }
                                  }

        );


        mListView = (ListView)
                getView().findViewById(R.id.mListView);
        mPullToRefreshView = (PullToRefreshView) getActivity().findViewById(R.id.mPullToRefreshView);
        mPullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                if (PUB.checkNetwork(getActivity())) {
                    // Refresh restarts at page 1 in mode 3, so the callback clears the old rows
                    // before adding the new ones.
                    page = 1;
                    set = 3;
                    // The returned list is the same instance the adapter already holds, so the
                    // assignment keeps that instance.
                    data = GetDataLaod(page, set);
                    mListView.setAdapter(adapter);

                } else {
                    // Without a network no request is sent, so the header must be closed here or
                    // it would stay in its refreshing state.
                    mPullToRefreshView.onHeaderRefreshComplete();
                    PUB.SetNetDialogshow(getActivity());
                }

            }
        });
        mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // The page is advanced before the request; if that page brings an error or no
                // rows, the callback steps it back so the next pull asks for it again.
                page++;
                set = 2;
                GetDataLaod(page, set);
            }
        });
        set = 1;
        // The request is asynchronous, so data is still empty when the adapter is built on the
        // next line; rows appear once the callback adds them and notifies it.
        data = GetDataLaod(1, set);

        adapter = new Fragment_c_Adapter(getActivity(), data);

        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                             @Override
                                             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                                 // The detail address joins the row's cgid with the
                                                 // logged-in user's uid and authkey from
                                                 // MainActivity.md, and the extras give the web
                                                 // screen its title and a right-side link.
                                                 String Url = "https://study.portal.example/m/PassBody.aspx?d=1&id=" + data.get(position).cgid + "&u=" + MainActivity.md.uid + "&k=" + MainActivity.md.authkey + "&gk=";
                                                 Intent intent = new Intent(getActivity(), WebCoreActivity.class);
                                                 intent.putExtra("title", "闯关详情");
                                                 intent.putExtra("url", Url);
                                                 intent.putExtra("right_name", "说明");
                                                 intent.putExtra("right_title", "闯关说明");
                                                 intent.putExtra("right_url", "http://study.portal.example/m/helpbody.aspx?id=7");
                                                 startActivity(intent);

                                             }
                                         }

        );
    }

    /**
     * Sends one page request and returns the data field at once, before any response; results are
     * applied later by the callbacks according to set.
     */
    private List<Fragment_c_Model.Model> GetDataLaod(int page, final int set) {

        try {
            String URL;
            URL = "http://study.portal.example/mapi/StudyApi.asmx/GetChuangGuanList";
            String uid = MainActivity.md.uid;

            OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                    new OkHttpClientManager.Param("uid", uid),
                    new OkHttpClientManager.Param("page", page + ""),
                    new OkHttpClientManager.Param("pagesize", "10"),
            };
            // Both callbacks run on the fragment's views and fields, and each one ends by closing
            // the header and footer refresh indicators.
            OkHttpClientManager.postAsyn(URL, params, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    mPullToRefreshView.onHeaderRefreshComplete();
                    mPullToRefreshView.onFooterRefreshComplete();

                    firstClick = false;
                    pb.setVisibility(View.GONE);

                    // A failed load-more (mode 2) undoes the page increment and shows the network
                    // dialog; a failed initial load (mode 1) shows the no-network panel instead; a
                    // failed refresh only closes its indicator.
                    if (set == 2) {
                        Fragment_c.this.page--;
                        PUB.SetNetDialogshow(getActivity());
                    }
                    if (set == 1) {

                        rlNoNetwork1.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResponse(String response) {
                    // The body is passed through Xml2String before it is parsed as JSON with Gson.
                    response = Xml2String.Do(response);
                    log.d("response:" + response);

                    firstClick = false;
                    pb.setVisibility(View.GONE);

                    Gson gson = new Gson();
                    Fragment_c_Model model = gson.fromJson(response, Fragment_c_Model.class);

                    // A message of "1" means rows were returned; they are appended, or they
                    // replace the list when set is 3.
                    if (model.message.equals("1")) {
                        rlNoNetwork1.setVisibility(View.GONE);
                        try {
                            if (model.getData() != null) {
                                if (set == 3) {
                                    data.clear();
                                }
                                int dataLength = data.size();
                                data.addAll(model.getData());
                                adapter.notifyDataSetChanged();
                                // Scrolls to the first new row when rows were already there: with
                                // 10 rows and a second page of 10, the selection is index 10.
                                // After a refresh clears the list, dataLength is 0 and the list
                                // keeps its position.
                                if (dataLength > 0) {
                                    mListView.setSelection(dataLength);
                                }
                            }
                        } catch (Exception ex) {
                            PUB.wlog.e("Error:" + ex);
                        }


                    }
                    // A message of "0" means no rows. In load-more mode the page is stepped back
                    // and a toast is shown. In initial or refresh mode the empty panel is shown,
                    // and a refresh also clears the old rows.
                    if (model.message.equals("0")) {
                        if (set == 2) {
                            Fragment_c.this.page--;
                            ToastUtil.show(getActivity(), "暂无更多闯关记录啦\n(●-●)");
                        }
                        if (set == 1) {
                            rlNoNetwork1.setVisibility(View.VISIBLE);
                            tvTip1.setText("亲，暂时没有闯关哦\n(●-●)");
                        }
                        if (set == 3) {
                            rlNoNetwork1.setVisibility(View.VISIBLE);
                            tvTip1.setText("亲，暂时没有闯关哦\n(●-●)");
                            data.clear();
                        }
                        adapter.notifyDataSetChanged();
                    }
                    mPullToRefreshView.onHeaderRefreshComplete();
                    mPullToRefreshView.onFooterRefreshComplete();

                }
            });
        } catch (Exception e) {

        }
        // Returns the shared list, which may still be empty because the request has not answered
        // yet.
        return data;
    }


}
