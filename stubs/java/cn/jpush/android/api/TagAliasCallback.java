// Stand-in for JPush's TagAliasCallback (cn.jpush.android.api.TagAliasCallback): result of an alias/tags call.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
