/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.userinfo.RongUserInfoManager): the cache of how
 * users show in conversations, filled by refreshUserInfoCache (this process only; nothing is
 * fetched from an IM server, and no caller caches groups, so no group is known).
 */
package io.rong.imkit.userinfo;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new HashMap<>();

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    /** The cached user, or null when none was cached for the id. */
    public synchronized UserInfo getUserInfo(String userId) {
        return userId == null ? null : users.get(userId);
    }

    /** Groups are never cached here: null. */
    public Group getGroupInfo(String groupId) {
        return null;
    }

    /** Whether messages sent through IMCenter carry the sender's cached user info. */
    private volatile boolean messageAttachedUserInfo;

    public void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    public boolean getUserInfoAttachedState() {
        return messageAttachedUserInfo;
    }

    public synchronized void refreshUserInfoCache(UserInfo info) {
        if (info != null && info.getUserId() != null) users.put(info.getUserId(), info);
    }
}
