/*
 * Extends PubInterface, so implementers provide both initGetData and initGetRresponseJsonData.
 */
package com.quavifen.huaxin.Pub.Interface;

public interface NextPageDataInterface extends PubInterface {

    void initGetRresponseJsonData();
}
