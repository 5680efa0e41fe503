package com.quavifen.huaxin;

public final class Manifest {
  public static final class permission {
    /** Permission required for JPush SDK to receive messages.
     */
    public static final String JPUSH_MESSAGE="com.quavifen.huaxin.permission.JPUSH_MESSAGE";
  }
}
