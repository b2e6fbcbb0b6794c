/*
 * Describes one applet run as a mutable bean built on AppletVersionInfo, whose version data it
 * passes on through copyVersionInfoTo. toFinApplet turns it into the FinApplet record for the
 * local store, and carries only identity, display text, version, type, path, MD5 and store name.
 * The start request, the user, the flags and the times stay behind. StartParams is the nested
 * launch request, and its deepCopy gives a caller an independent referrerInfo.
 */
package com.syvonix.lib.applet.client;

import com.google.gson.JsonObject;
import com.syvonix.lib.applet.db.entity.AppletVersionInfo;
import com.syvonix.lib.applet.db.entity.FinApplet;

import java.util.List;

/**
 * What the runtime knows about the applet it is starting or running: which applet and version,
 * the store it comes from, the framework it runs on, where its package lies, how it was started
 * (start parameters, caller) and how it is to be shown. It travels to the applet's activity as JSON
 * in the "finAppInfo" intent extra.
 */
public class FinAppInfo extends AppletVersionInfo {
    /**
     * toFinApplet uses appId and appVersion as the FinApplet's id and version, and appTitle and
     * appAvatar as its name and icon.
     */
    private String appId;
    private String appType;
    private String appVersion;
    private String appTitle;
    private String appAvatar;
    private String appDescription;
    private String appThumbnail;
    private String appVersionDescription;
    /**
     * Separate from FinAppConfig's userId, and not copied by toFinApplet.
     */
    private String userId;
    /**
     * May be null; toFinApplet then writes a null store name instead of failing.
     */
    private FinStoreConfig finStoreConfig;
    /**
     * Null until set, and not carried into the record that toFinApplet builds.
     */
    private StartParams startParams;
    private String appPath;
    private String cryptInfo;
    /** How the applet was opened: 0 = by the host app, 1 = QR code, 2 = background/preload download. */
    private int from;
    private String fromAppId;
    private String customAppTitle;
    private String customAppAvatar;
    private List<com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig> grayAppletVersionConfigs;
    private List<String> schemes;
    private String reLaunchMode;
    /**
     * localZipSize, launchTime and startTime are plain longs that default to 0, and toFinApplet
     * copies none of them.
     */
    private long localZipSize;
    private long launchTime;
    private long startTime;
    /**
     * Readable through both isGrayVersion() and getGrayVersion(); setGrayVersion is its only
     * setter.
     */
    private boolean isGrayVersion;
    /** MD5 of the applet package (checked after download). */
    private String md5;
    private boolean isGame;
    private boolean isDisableTbs;
    private boolean isLocalInterfaceApplet;
    private boolean isLocalAssetsApplet;
    private boolean isLocalApplet;
    private boolean isOfflineApplet;
    private boolean isLazyLoading;
    private boolean isForceUpdate;
    private boolean isFromManager;
    /**
     * A boxed Boolean that starts at false. The setter also accepts null, after which the getter
     * returns null, and unboxing that value in a condition throws NullPointerException.
     */
    private Boolean _componentAllowLoadApplet = false;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public String getAppAvatar() {
        return appAvatar;
    }

    public void setAppAvatar(String appAvatar) {
        this.appAvatar = appAvatar;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getAppThumbnail() {
        return appThumbnail;
    }

    public void setAppThumbnail(String appThumbnail) {
        this.appThumbnail = appThumbnail;
    }

    public String getAppVersionDescription() {
        return appVersionDescription;
    }

    public void setAppVersionDescription(String appVersionDescription) {
        this.appVersionDescription = appVersionDescription;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public FinStoreConfig getFinStoreConfig() {
        return finStoreConfig;
    }

    public void setFinStoreConfig(FinStoreConfig finStoreConfig) {
        this.finStoreConfig = finStoreConfig;
    }

    public StartParams getStartParams() {
        return startParams;
    }

    public void setStartParams(StartParams startParams) {
        this.startParams = startParams;
    }

    public String getAppPath() {
        return appPath;
    }

    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }

    public String getCryptInfo() {
        return cryptInfo;
    }

    public void setCryptInfo(String cryptInfo) {
        this.cryptInfo = cryptInfo;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getFromAppId() {
        return fromAppId;
    }

    public void setFromAppId(String fromAppId) {
        this.fromAppId = fromAppId;
    }

    public String getCustomAppTitle() {
        return customAppTitle;
    }

    public void setCustomAppTitle(String customAppTitle) {
        this.customAppTitle = customAppTitle;
    }

    public String getCustomAppAvatar() {
        return customAppAvatar;
    }

    public void setCustomAppAvatar(String customAppAvatar) {
        this.customAppAvatar = customAppAvatar;
    }

    public List<com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig> getGrayAppletVersionConfigs() {
        return grayAppletVersionConfigs;
    }

    public void setGrayAppletVersionConfigs(List<com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig> grayAppletVersionConfigs) {
        this.grayAppletVersionConfigs = grayAppletVersionConfigs;
    }

    public List<String> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<String> schemes) {
        this.schemes = schemes;
    }

    public String getReLaunchMode() {
        return reLaunchMode;
    }

    public void setReLaunchMode(String reLaunchMode) {
        this.reLaunchMode = reLaunchMode;
    }

    public long getLocalZipSize() {
        return localZipSize;
    }

    public void setLocalZipSize(long localZipSize) {
        this.localZipSize = localZipSize;
    }

    public long getLaunchTime() {
        return launchTime;
    }

    public void setLaunchTime(long launchTime) {
        this.launchTime = launchTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isGrayVersion() {
        return isGrayVersion;
    }

    /** Same as isGrayVersion() (property form grayVersion). */
    public boolean getGrayVersion() {
        return isGrayVersion;
    }

    public void setGrayVersion(boolean isGrayVersion) {
        this.isGrayVersion = isGrayVersion;
    }

    public boolean isGame() {
        return isGame;
    }

    public void setGame(boolean isGame) {
        this.isGame = isGame;
    }

    public boolean isDisableTbs() {
        return isDisableTbs;
    }

    public void setDisableTbs(boolean isDisableTbs) {
        this.isDisableTbs = isDisableTbs;
    }

    public boolean isLocalInterfaceApplet() {
        return isLocalInterfaceApplet;
    }

    public void setLocalInterfaceApplet(boolean isLocalInterfaceApplet) {
        this.isLocalInterfaceApplet = isLocalInterfaceApplet;
    }

    public boolean isLocalAssetsApplet() {
        return isLocalAssetsApplet;
    }

    public void setLocalAssetsApplet(boolean isLocalAssetsApplet) {
        this.isLocalAssetsApplet = isLocalAssetsApplet;
    }

    public boolean isLocalApplet() {
        return isLocalApplet;
    }

    public void setLocalApplet(boolean isLocalApplet) {
        this.isLocalApplet = isLocalApplet;
    }

    public boolean isOfflineApplet() {
        return isOfflineApplet;
    }

    public void setOfflineApplet(boolean isOfflineApplet) {
        this.isOfflineApplet = isOfflineApplet;
    }

    public boolean isLazyLoading() {
        return isLazyLoading;
    }

    public void setLazyLoading(boolean isLazyLoading) {
        this.isLazyLoading = isLazyLoading;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public void setForceUpdate(boolean isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public boolean isFromManager() {
        return isFromManager;
    }

    public void setFromManager(boolean isFromManager) {
        this.isFromManager = isFromManager;
    }

    public Boolean get_componentAllowLoadApplet() {
        return _componentAllowLoadApplet;
    }

    public void set_componentAllowLoadApplet(Boolean _componentAllowLoadApplet) {
        this._componentAllowLoadApplet = _componentAllowLoadApplet;
    }

    /**
     * A field like the others despite its place among the accessors; it is null until set and is
     * not copied by toFinApplet.
     */
    private com.syvonix.lib.applet.model.DebugInfo debugInfo;

    public com.syvonix.lib.applet.model.DebugInfo getDebugInfo() {
        return debugInfo;
    }

    public void setDebugInfo(com.syvonix.lib.applet.model.DebugInfo debugInfo) {
        this.debugInfo = debugInfo;
    }

    /** A record of this applet for the local applet store. */
    public FinApplet toFinApplet() {
        // Builds a new FinApplet on each call, so changes to the result do not flow back into this
        // object.
        FinApplet applet = new FinApplet();
        applet.setId(appId);
        applet.setName(appTitle);
        applet.setIcon(appAvatar);
        applet.setThumbnail(appThumbnail);
        applet.setDescription(appDescription);
        // Runs before setVersion and setVersionDescription. If the inherited copy also writes
        // those fields, the values from this object's appVersion and appVersionDescription replace
        // what it wrote; moving this call after them would reverse that.
        copyVersionInfoTo(applet);
        applet.setVersion(appVersion);
        applet.setVersionDescription(appVersionDescription);
        applet.setAppletType(appType);
        applet.setPath(appPath);
        // The package MD5 is stored under the record's fileMd5 name.
        applet.setFileMd5(md5);
        // Keeps only the store's name, not the whole store config; a null finStoreConfig gives a
        // null name.
        applet.setFinStoreName(finStoreConfig == null ? null : finStoreConfig.getStoreName());
        return applet;
    }

    /**
     * How the applet was asked to start: the page to open (pageURL), its query text
     * (launchParams, "a=1&b=2"), the scene, and what the caller passes on (referrerInfo).
     */
    public static class StartParams {
        private String pageURL;
        /**
         * Kept as one raw string; nothing in this class splits it into pairs.
         */
        private String launchParams;
        private String scene;
        private JsonObject referrerInfo;

        /**
         * Leaves all four fields null, so getReferrerInfo() and the string getters return null
         * until they are set.
         */
        public StartParams() {
        }

        public StartParams(String pageURL, String launchParams, String scene, JsonObject referrerInfo) {
            this.pageURL = pageURL;
            this.launchParams = launchParams;
            this.scene = scene;
            this.referrerInfo = referrerInfo;
        }

        public String getPageURL() {
            return pageURL;
        }

        public void setPageURL(String pageURL) {
            this.pageURL = pageURL;
        }

        public String getLaunchParams() {
            return launchParams;
        }

        public void setLaunchParams(String launchParams) {
            this.launchParams = launchParams;
        }

        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public JsonObject getReferrerInfo() {
            return referrerInfo;
        }

        public void setReferrerInfo(JsonObject referrerInfo) {
            this.referrerInfo = referrerInfo;
        }

        public StartParams deepCopy() {
            // The strings are shared, since they are immutable, and only referrerInfo is
            // duplicated with Gson's JsonObject.deepCopy. Changing the copy's JSON therefore
            // leaves the original's untouched, and a null referrerInfo stays null.
            return new StartParams(pageURL, launchParams, scene, referrerInfo == null ? null : referrerInfo.deepCopy());
        }

        @Override
        public String toString() {
            // Leaves out referrerInfo, so two StartParams that print the same can still differ
            // there. A null field prints as 'null' inside the quotes.
            return "StartParams{pageURL='" + pageURL + "', launchParams='" + launchParams + "', scene='" + scene + "'}";
        }
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
