package com.mpaas.mriver.resource.storage.dbdao;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Known app versions, and which apps are protected (kept from clean-up) while an update for them
 * is pending. Protection is counted, so overlapping updates each release their own hold.
 */
public class AppInfoStorage {

    private static final AppInfoStorage instance = new AppInfoStorage();

    private final Map<String, Integer> protectCounts = new ConcurrentHashMap<>();
    private final Map<String, String> versions = new ConcurrentHashMap<>();

    public static AppInfoStorage getInstance() {
        return instance;
    }

    public synchronized void protectApp(String appId) {
        Integer count = protectCounts.get(appId);
        protectCounts.put(appId, count == null ? 1 : count + 1);
    }

    public synchronized void unProtectApp(String appId) {
        Integer count = protectCounts.get(appId);
        if (count == null || count <= 1) {
            protectCounts.remove(appId);
        } else {
            protectCounts.put(appId, count - 1);
        }
    }

    public boolean isProtected(String appId) {
        return protectCounts.containsKey(appId);
    }

    public void saveAppVersion(String appId, String version) {
        versions.put(appId, version);
    }

    public String getAppVersion(String appId) {
        return versions.get(appId);
    }
}
