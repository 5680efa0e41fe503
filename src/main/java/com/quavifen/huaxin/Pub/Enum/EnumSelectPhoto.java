/*
 * Lists two kinds of photo selection, 选择头像 and 上传二维码.
 */
package com.quavifen.huaxin.Pub.Enum;

// 选择照片的类型
public enum EnumSelectPhoto {
    选择头像,
    上传二维码
}
