/*
 * Shows groups of selectable options, each as a title over a nested three-column grid of
 * RightItemEntity entries run by a RightItemAdapter. A TITLE group shows all its entries. A
 * TITLE_SHOW group with more than nine entries starts with eight entries plus a MORE entry;
 * tapping MORE swaps in the full list plus a PACKUP entry, and tapping PACKUP swaps back. Every
 * click in a grid reaches the CallBack set by onCallback, with the group's title and an entry id.
 */
package com.quavifen.huaxin.fragment2.Adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment2.Entity.RightEntity;
import com.quavifen.huaxin.fragment2.Entity.RightItemEntity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import tool.CustomGridLayoutManager;

public class RightAdapter extends BaseMultiItemQuickAdapter<RightEntity, BaseViewHolder> {
    /**
     * Stays null until onCallback is called, and each use checks for null first.
     */
    private CallBack mCallBack;
    private String MORE = "更多•••";
    private String PACKUP = "收起•••";
    private List<Integer> iListAdapter = new ArrayList<>();

    /**
     * Each RightEntity's item type picks one of the two layouts registered here.
     */
    public RightAdapter(List<RightEntity> data) {
        super(data);
        addItemType(RightEntity.TITLE, R.layout.item_right_title);
        addItemType(RightEntity.TITLE_SHOW, R.layout.item_right_title_open);
    }

    public void onCallback(CallBack callBack) {
        mCallBack = callBack;
    }


    @Override
    protected void convert(BaseViewHolder helper, RightEntity item) {
        switch (helper.getItemViewType()) {
            case RightEntity.TITLE:
                helper.setText(R.id.tv_title_name, item.getTitlename());
                RecyclerView rvMain = helper.getView(R.id.rv_main);
                CustomGridLayoutManager manager = new CustomGridLayoutManager(mContext, 3);
                manager.setScrollEnabled(false);
                GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, 5,
                        false);
                rvMain.setLayoutManager(manager);
                // A recycled RecyclerView keeps its decorations, so a new one is added only when
                // none is attached yet.
                if (rvMain.getItemDecorationCount() == 0) {
                    rvMain.addItemDecoration(decoration);
                }
                rvMain.setHasFixedSize(true);
                List<RightItemEntity> titleList = item.getTitleList();
                // A new adapter is built on each bind over the group's own list, so check flags
                // set in the grid land on the group's entities.
                RightItemAdapter mRightItemAdapter = new RightItemAdapter(titleList);
                rvMain.setAdapter(mRightItemAdapter);
                mRightItemAdapter.setOnCallBack(new RightItemAdapter.CallBack() {
                    @Override
                    public void onCheckedClick(int position, RightItemEntity entity) {
                        Logger.i("选中了>>>" + entity.getTitle());
                        if (mCallBack != null) {
                            mCallBack.onChecked(item.getTitlename(), entity.getId());
                        }
                    }
                });
                break;
            case RightEntity.TITLE_SHOW:
                helper.setText(R.id.tv_title_name, item.getTitlename());
                final RecyclerView rvMainOpen = helper.getView(R.id.rv_main);
                final CustomGridLayoutManager open = new CustomGridLayoutManager(mContext, 3);
                open.setScrollEnabled(false);
                GridSpacingItemDecoration decoration1 = new GridSpacingItemDecoration(3, 10, false);
                rvMainOpen.setLayoutManager(open);
                if (rvMainOpen.getItemDecorationCount() == 0) {
                    rvMainOpen.addItemDecoration(decoration1);
                }
                rvMainOpen.setHasFixedSize(true);
                // The grid always starts collapsed here because needOpen is false. A list of nine
                // or fewer entries, or isUnwind false, comes back unchanged with no MORE entry.
                List<RightItemEntity> mAdapterList
                        = initRecombinationData(item.getTitleList(), item.isUnwind(), false);
                final RightItemAdapter mRightItemAdapter2 = new RightItemAdapter(mAdapterList);
                rvMainOpen.setAdapter(mRightItemAdapter2);
                mRightItemAdapter2.setOnCallBack(new RightItemAdapter.CallBack() {
                    final TextView tvTitleNameChecked = helper.getView(R.id.tv_title_name_checked);

                    @Override
                    public void onCheckedClick(int position, RightItemEntity entity) {
                        //region  条目选中 处理item选中状态
                        if (entity.getTitle().endsWith(MORE) || entity.getTitle().endsWith(PACKUP)) {
                            // MORE and PACKUP entries are not real options, so tapping one clears
                            // the checked label.
                            tvTitleNameChecked.setText("");
                        } else {
                            if (entity.isChecked()) {
                                tvTitleNameChecked.setText(entity.getTitle());//设置text
                            } else {
                                tvTitleNameChecked.setText("");//都没选中就清空
                            }
                        }
                        //endregion
                        if (position == 8) {//第八个
                            if (entity.getTitle().endsWith(MORE)) {//点击的是 更多•••
                                Logger.i("操作了>>>" + entity.getTitle());
                                // With needOpen true the list becomes all entries plus PACKUP, so
                                // 12 entries give 13, with PACKUP at index 12.
                                List<RightItemEntity> mAdapterList = initRecombinationData(item.getTitleList(), true, true);
                                mRightItemAdapter2.setNewData(mAdapterList);
                                if (mCallBack != null) {
                                    // Expanding reports id 0, so the group counts as having
                                    // nothing chosen.
                                    mCallBack.onChecked(item.getTitlename(), 0);//最多展开类不响应，无选中
                                }
                            } else {
                                Logger.i("选中了第8个>>>" + entity.getTitle());
                                if (mCallBack != null) {
                                    // A real option sends its id when the click checked it and 0
                                    // when the click unchecked it.
                                    mCallBack.onChecked(item.getTitlename(), entity.isChecked() ? entity.getId() : 0);
                                }
                            }
                        } else if (position == mRightItemAdapter2.getData().size() - 1) {
                            if (entity.getTitle().endsWith(PACKUP)) {//点击的是 收起•••
                                Logger.i("操作了>>>" + entity.getTitle());
                                // Collapses back to the first eight entries plus MORE.
                                List<RightItemEntity> mAdapterList = initRecombinationData(item.getTitleList(), true, false);
                                mRightItemAdapter2.setNewData(mAdapterList);
                                if (mCallBack != null) {
                                    mCallBack.onChecked(item.getTitlename(), 0);//最多展开类不响应
                                }
                            } else {
                                Logger.i("选中了最后一个>>>" + entity.getTitle());
                                if (mCallBack != null) {
                                    mCallBack.onChecked(item.getTitlename(), entity.isChecked() ? entity.getId() : 0);
                                }
                            }
                        } else {
                            Logger.i("选中了>>>" + entity.getTitle());


                            if (mCallBack != null) {
                                mCallBack.onChecked(item.getTitlename(), entity.isChecked() ? entity.getId() : 0);
                            }
                        }
                    }
                });


                break;
        }
    }

    /**
     * @param mList        要处理的大集合
     * @param needOpenAll 是否需要收起或打开
     * @return 处理好的集合
     */
    private List<RightItemEntity> initRecombinationData(List<RightItemEntity> mList,
                                                        boolean needOpenAll, boolean needOpen) {
        // The list is rebuilt only when it holds more than nine entries and needOpenAll is set;
        // otherwise the same list object is returned. The new list holds the same entity objects,
        // so check flags stay shared with the group.
        if (mList.size() > 9 && needOpenAll) {
            List<RightItemEntity> mListTemp = new ArrayList<>();
            if (needOpen) {
                for (int i = 0; i < mList.size(); i++) {
                    mListTemp.add(mList.get(i));
                }
                // The added entries carry ids -2 and -1, but clicks on them are recognised by
                // title suffix, not by id.
                mListTemp.add(new RightItemEntity(-2, PACKUP));
            } else {
                for (int i = 0; i < 8; i++) {
                    mListTemp.add(mList.get(i));
                }
                mListTemp.add(new RightItemEntity(-1, MORE));
            }
            mList = mListTemp;
        }

        return mList;
    }

    /**
     * Receives the group's title and the chosen entry's id, or 0 when the click left nothing
     * chosen.
     */
    public interface CallBack {
        void onChecked(String titleName, int id);
    }
}
