/*
 * Wraps one search result bean with an int type, which getItemType returns so that
 * SearchResultAdapter can pick the row layout and the class to cast the bean to.
 */
package com.quavifen.huaxin.fragment2.Entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchResultEntity implements MultiItemEntity {

    public static final int TYPE_STUDY = 1;
    public static final int TYPE_TRAIN = 2;
    public static final int TYPE_LIVE = 3;
    public static final int TYPE_BREAKTHROUGH = 4;
    public static final int TYPE_APPRAISAL = 5;
    public static final int TYPE_LOOK = 6;

    private int type;
    /**
     * The bean is held as Object. The adapter casts it by type, so the type and the bean class
     * must match.
     */
    private Object itemBean;

    public Object getItemBean() {
        return itemBean;
    }

    public void setItemBean(Object itemBean) {
        this.itemBean = itemBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * The type passed here must be one of the six constants above.
     */
    public SearchResultEntity(int type, Object itemBean) {
        this.type = type;
        this.itemBean = itemBean;
    }
}
