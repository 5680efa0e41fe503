/*
 * Picks which layout and style PubDialogLoading uses for its dialog.
 */
package com.quavifen.huaxin.Pub.Enum;

// 加载对话框的类型
public enum EnumPubDialogLoading {
    全屏显示,
    覆盖显示
}
