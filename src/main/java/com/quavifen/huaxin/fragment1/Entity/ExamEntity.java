package com.quavifen.huaxin.fragment1.Entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of ExamAdapter. itemType is the row layout: 1 radio, 2 multiple, 3 fill-in, 4
 * subjective, 5 judge.
 */
public class ExamEntity implements MultiItemEntity {
    private int itemType;
    private ExamItemEntity bean;

    public ExamEntity(int itemType, ExamItemEntity bean) {
        this.itemType = itemType;
        this.bean = bean;
    }

    public Object getBean() {
        return bean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
