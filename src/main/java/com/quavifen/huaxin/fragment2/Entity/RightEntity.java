/*
 * Holds one row of a list that mixes title rows and content rows. The type field is returned from
 * getItemType, so BaseQuickAdapter picks a layout from one of the three constants. Each row can
 * carry a list of child items, a title with an optional URL, and expanded and checked flags that
 * the list can switch.
 */
package com.quavifen.huaxin.fragment2.Entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RightEntity implements MultiItemEntity {

    /**
     * TITLE and TITLE_SHOW are both header rows, with different type values so each can have its
     * own layout. CONTENT marks a content row.
     */
    public static final int TITLE = 1;//TitleList头部
    public static final int TITLE_SHOW = 2;//TitleList头部
    public static final int CONTENT = 3;//TitleList内容

    /**
     * Stays null until setTitleList is called, because no constructor fills it.
     */
    private List<RightItemEntity> TitleList;
    private int type;
    private int id;
    private String titlename;
    private String titlenameUrl;
    private String url;
    /**
     * unwind and isChecked both start false unless the four-argument constructor sets isChecked.
     */
    private boolean unwind;
    private boolean isChecked;

    public RightEntity() {
    }

    public RightEntity(int type, int id, String titlename) {
        this.type = type;
        this.id = id;
        this.titlename = titlename;
    }
    public RightEntity(int type, int id, String titlename,boolean isChecked) {
        this.type = type;
        this.id = id;
        this.titlename = titlename;
        this.isChecked = isChecked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isUnwind() {
        return unwind;
    }

    public void setUnwind(boolean unwind) {
        this.unwind = unwind;
    }

    public List<RightItemEntity> getTitleList() {
        return TitleList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitleList(List<RightItemEntity> titleList) {
        TitleList = titleList;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitlenameUrl() {
        return titlenameUrl;
    }

    public void setTitlenameUrl(String titlenameUrl) {
        this.titlenameUrl = titlenameUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitlename() {
        return titlename;
    }

    public void setTitlename(String titlename) {
        this.titlename = titlename;
    }


    /**
     * Returns the same field as getType, so calling setType changes which layout the row gets the
     * next time it is bound.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
