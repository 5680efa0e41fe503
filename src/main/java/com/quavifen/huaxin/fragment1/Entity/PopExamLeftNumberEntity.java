/*
 * Pairs an int number and an isDo flag with one GetKaoShiItemBean.DataBean.ListsBean. The
 * constructor sets all three, and each can be replaced later through its setter. isDo() and
 * setDo() read and write the flag.
 */
package com.quavifen.huaxin.fragment1.Entity;

import operation.ResultBean.GetKaoShiItemBean;

public class PopExamLeftNumberEntity {
    private int number;
    private boolean isDo;  //是否答题

    private GetKaoShiItemBean.DataBean.ListsBean listsBean;

    public PopExamLeftNumberEntity(int number, boolean isDo, GetKaoShiItemBean.DataBean.ListsBean listsBean) {
        this.number = number;
        this.isDo = isDo;
        this.listsBean = listsBean;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isDo() {
        return isDo;
    }

    public void setDo(boolean aDo) {
        isDo = aDo;
    }

    public GetKaoShiItemBean.DataBean.ListsBean getListsBean() {
        return listsBean;
    }

    public void setListsBean(GetKaoShiItemBean.DataBean.ListsBean listsBean) {
        this.listsBean = listsBean;
    }
}
