/*
 * Holds a title together with one GetKaoShiItemBean.DataBean so both travel as a single item. The
 * constructor sets both fields, and the getters and setters read or replace them.
 */
package com.quavifen.huaxin.fragment1.Entity;

import operation.ResultBean.GetKaoShiItemBean;

public class PopExamLeftEntity {
    private String title;
    private GetKaoShiItemBean.DataBean dataBean;

    public PopExamLeftEntity(String title, GetKaoShiItemBean.DataBean dataBean) {
        this.title = title;
        this.dataBean = dataBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public GetKaoShiItemBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(GetKaoShiItemBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
