/*
 * Adds nothing to PubInterface, so implementers provide only initGetData.
 */
package com.quavifen.huaxin.Pub.Interface;

public interface PageDataInterface extends PubInterface {

}
