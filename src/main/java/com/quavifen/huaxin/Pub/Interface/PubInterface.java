/*
 * Base interface whose single method, initGetData, the two interfaces above inherit.
 */
package com.quavifen.huaxin.Pub.Interface;

public interface PubInterface {
    /**
     * 获取数据
     */
    void initGetData();
}
