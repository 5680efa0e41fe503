// Stand-in for JPush's TagAliasCallback: hears the result of JPushInterface.setAliasAndTags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /** status 0 is success. */
    void gotResult(int status, String alias, Set<String> tags);
}
