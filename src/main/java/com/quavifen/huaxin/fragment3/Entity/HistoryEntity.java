package com.quavifen.huaxin.fragment3.Entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Wraps one history row. itemType picks both the row layout in HistoryAdapter and the bean class
 * itemBean holds: 1 study, 2 training, 3 live, 4 breakthrough, 5 appraisal.
 */
public class HistoryEntity implements MultiItemEntity {
    private int itemType;
    private Object itemBean;

    public HistoryEntity(int itemType, Object itemBean) {
        this.itemType = itemType;
        this.itemBean = itemBean;
    }

    public Object getItemBean() {
        return itemBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
