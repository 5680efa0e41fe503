package com.quavifen.huaxin.Pub.Interface;

public interface ViewInterface {

    /**
     * 初始化 绑定控件
     */
    void initBindingView(Object obj);

    /**
     * 初始化 View加载开始
     */
    void initLoadStart();

    /**
     * 初始化 View加载结束
     */
    void initLoadEnd();
}
