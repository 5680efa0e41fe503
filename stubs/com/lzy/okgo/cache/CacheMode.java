// Stand-in for OkGo's CacheMode (com.lzy.okgo.cache), written from this app's calls.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
