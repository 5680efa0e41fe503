/*
 * Shows a search box above a list of past search keywords kept in a greenDAO table, newest first.
 * Typing switches the action button between search and cancel. Searching, or tapping a history
 * entry, opens a result screen chosen by the tag the caller passed, and a new keyword is stored
 * once. A footer under the history deletes all stored keywords. mList, mAdapter and mFooterView
 * are created in init and shared by the footer, the item listener and the click handler.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Adapter.SearchHistoryAdapter;
import com.quavifen.huaxin.fragment2.Activity.SearchResultActivity;
import com.quavifen.huaxin.fragment2.Entity.SearchParameterseEntity;

import config.MyApplication;

import java.util.List;
import java.util.UUID;

import open.dao.Search;
import open.dao.greendao.SearchDao;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.s_or_c)
    TextView sOrC;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_s)
    ImageView ivS;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.lv_main)
    ListView lvMain;
    /**
     * Screen code from the caller, 0 by default; it decides which result screen a search opens.
     */
    private int tag;
    private SearchDao mDao;
    private List<Search> mList;
    private View mFooterView;
    /**
     * True while the box has text, when the action button searches instead of closing the screen.
     */
    private boolean isSure = false;
    private SearchHistoryAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void init() {
        tag = getIntent().getIntExtra("tag", 0);
        mDao = MyApplication.getInstances().getDaoSession().getSearchDao();
        mFooterView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.listview_footer_clear, null);
        mFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The table, the in-memory list and the list view are cleared together, and the
                // footer is removed so it does not stay under an empty list.
                mDao.deleteAll();
                mList.clear();
                mAdapter.notifyDataSetChanged();
                lvMain.removeFooterView(mFooterView);
            }
        });
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every edit, so emptying the box with the clear button also turns
                // the action back into cancel.
                if (s.length() > 0) {
                    sOrC.setText("搜索");
                    isSure = true;
                    llClear.setVisibility(View.VISIBLE);
                } else {
                    sOrC.setText("取消");
                    isSure = false;
                    llClear.setVisibility(View.GONE);
                }
            }
        });
        initListView();
    }

    @Override
    public void initLoadStart() {

    }

    @Override
    public void initLoadEnd() {

    }

    @Override
    public void initBindingView(Object o) {

    }

    @OnClick({R.id.ll_cancel, R.id.ll_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:
                if (isSure) {
                    String keywords = etSearchContent.getText().toString();
                    initSearchResultActivity(keywords, tag);
                    // The keyword is stored only if no row has exactly this text, so a repeated
                    // search adds no duplicate. An existing row keeps its old timestamp, and the
                    // on-screen list is not refreshed here.
                    List<Search> list = mDao.queryBuilder().where(SearchDao.Properties.Keywords.eq(keywords)).list();
                    if (list.size() == 0) {
                        // A random UUID string becomes the row id, and the current time in
                        // milliseconds is what the history is sorted by.
                        UUID id = UUID.randomUUID();
                        long addTime = System.currentTimeMillis();
                        Search search = new Search();
                        search.setId(id.toString());
                        search.setKeywords(keywords);
                        search.setAddtime(addTime);
                        mDao.insert(search);
                    }
                } else {
                    finish();
                }
                break;
            case R.id.ll_clear:
                etSearchContent.setText("");
                break;
        }
    }

    private void initListView() {
        // Sorting descending by Addtime puts the most recent keyword at position 0; the item
        // listener indexes mList with the same positions.
        mList = mDao
                .queryBuilder()
                .orderDesc(SearchDao.Properties.Addtime)
                .list();
        mAdapter = new SearchHistoryAdapter(this, mList);
        lvMain.setAdapter(mAdapter);
        // The clear footer is attached only when there is history to clear.
        if (mList.size() > 0)
            lvMain.addFooterView(mFooterView);
        lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                initSearchResultActivity(mList.get(i).getKeywords(), tag);

            }
        });
    }

    private void initSearchResultActivity(String content, int tag) {
        Intent intent = new Intent(this, SearchResultActivity.class);
        // Tags 0 to 4 map to result type tag + 1, so tag 2 opens the result screen with type 3.
        // Any other tag sets no type extra.
        switch (tag) {
            case 4:
                intent.putExtra("type", 5);
                break;
            case 3:
                intent.putExtra("type", 4);
                break;
            case 2:
                intent.putExtra("type", 3);
                break;
            case 1:
                intent.putExtra("type", 2);
                break;
            case 0:
                intent.putExtra("type", 1);
                break;
        }
        // Every tag except 5 opens the general result screen with a fresh, empty parameter object
        // plus the keywords. Tag 5 instead opens NormListActivity in search-result mode (type 1)
        // with only the keywords.
        if (tag != 5) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", new SearchParameterseEntity());
            intent.putExtras(bundle);
            //搜索内容
            intent.putExtra("keywords", content);
            startActivity(intent);
        } else {
            Intent intent1 = new Intent(this, NormListActivity.class);
            intent1.putExtra("type", 1);
            intent1.putExtra("keywords", content);
            startActivity(intent1);
        }
    }
}
