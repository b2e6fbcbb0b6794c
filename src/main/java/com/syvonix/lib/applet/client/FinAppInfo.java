package com.syvonix.lib.applet.client;

import com.google.gson.JsonObject;
import com.syvonix.lib.applet.db.entity.FinApplet;
import com.syvonix.lib.applet.rest.model.FrameworkInfo;
import com.syvonix.lib.applet.rest.model.Package;
import com.syvonix.lib.applet.rest.model.PackageConfig;

import java.util.List;

/**
 * What the runtime knows about the applet it is starting or running: which applet and version,
 * the store it comes from, the framework it runs on, where its package lies, how it was started
 * (start parameters, caller) and how it is to be shown. It travels to the applet's activity as JSON
 * in the "finAppInfo" intent extra.
 */
public class FinAppInfo {
    private String appId;
    private String appType;
    private String appVersion;
    private String appTitle;
    private String appAvatar;
    private String appDescription;
    private String appThumbnail;
    private String appVersionDescription;
    private String userId;
    private String groupId;
    private String groupName;
    private String codeId;
    private int sequence;
    private String frameworkVersion;
    private FrameworkInfo frameworkInfo;
    private FinStoreConfig finStoreConfig;
    private StartParams startParams;
    private List<Package> packages;
    private PackageConfig packageConfig;
    private String appPath;
    private java.util.Map<String, Object> extraData;
    private String requestType;
    private String cryptInfo;
    /** How the applet was opened: 0 = by the host app, 1 = QR code, 2 = background/preload download. */
    private int from;
    private String fromAppId;
    private String customAppTitle;
    private String customAppAvatar;
    private String developerStatus;
    private String createdBy;
    private long createdTime;
    private String coreDescription;
    private String info;
    private String ftpkgUrl;
    private String ftpkgSha256;
    private String preFetchUrl;
    private String backgroundFetchUrl;
    private List<String> appTag;
    private int projectType;
    private int privacySettingType;
    private Object wechatLoginInfo;
    private List<com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig> grayAppletVersionConfigs;
    private List<String> schemes;
    private String reLaunchMode;
    private long localZipSize;
    private long launchTime;
    private long startTime;
    private boolean isGrayVersion;
    /** MD5 of the applet package (checked after download). */
    private String md5;
    private boolean isOfflineWeb;
    private boolean isGame;
    private boolean isDisableTbs;
    private boolean isLocalInterfaceApplet;
    private boolean isLocalAssetsApplet;
    private boolean isLocalApplet;
    private boolean isOfflineApplet;
    private boolean isLazyLoading;
    private boolean isForceUpdate;
    private boolean isNeedCrt;
    private boolean isFromManager;
    private boolean inGrayRelease;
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

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getFrameworkVersion() {
        return frameworkVersion;
    }

    public void setFrameworkVersion(String frameworkVersion) {
        this.frameworkVersion = frameworkVersion;
    }

    public FrameworkInfo getFrameworkInfo() {
        return frameworkInfo;
    }

    public void setFrameworkInfo(FrameworkInfo frameworkInfo) {
        this.frameworkInfo = frameworkInfo;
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

    public List<Package> getPackages() {
        return packages;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
    }

    public PackageConfig getPackageConfig() {
        return packageConfig;
    }

    public void setPackageConfig(PackageConfig packageConfig) {
        this.packageConfig = packageConfig;
    }

    public String getAppPath() {
        return appPath;
    }

    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }

    public java.util.Map<String, Object> getExtraData() {
        return extraData;
    }

    public void setExtraData(java.util.Map<String, Object> extraData) {
        this.extraData = extraData;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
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

    public String getDeveloperStatus() {
        return developerStatus;
    }

    public void setDeveloperStatus(String developerStatus) {
        this.developerStatus = developerStatus;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public String getCoreDescription() {
        return coreDescription;
    }

    public void setCoreDescription(String coreDescription) {
        this.coreDescription = coreDescription;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getFtpkgUrl() {
        return ftpkgUrl;
    }

    public void setFtpkgUrl(String ftpkgUrl) {
        this.ftpkgUrl = ftpkgUrl;
    }

    /** SHA-256 of the stream package (ftpkg) the applet is served as, when it is. */
    public String getFtpkgSha256() {
        return ftpkgSha256;
    }

    public void setFtpkgSha256(String ftpkgSha256) {
        this.ftpkgSha256 = ftpkgSha256;
    }

    public String getPreFetchUrl() {
        return preFetchUrl;
    }

    public void setPreFetchUrl(String preFetchUrl) {
        this.preFetchUrl = preFetchUrl;
    }

    public String getBackgroundFetchUrl() {
        return backgroundFetchUrl;
    }

    public void setBackgroundFetchUrl(String backgroundFetchUrl) {
        this.backgroundFetchUrl = backgroundFetchUrl;
    }

    public List<String> getAppTag() {
        return appTag;
    }

    public void setAppTag(List<String> appTag) {
        this.appTag = appTag;
    }

    public int getProjectType() {
        return projectType;
    }

    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }

    /** projectType 0: an applet (mini program; 1 is a mini game, also an applet). */
    public boolean isApplet() {
        return projectType == 0 || projectType == 1;
    }

    /** projectType 2: a component, loaded inside another applet. */
    public boolean isComponent() {
        return projectType == 2;
    }

    public int getPrivacySettingType() {
        return privacySettingType;
    }

    public void setPrivacySettingType(int privacySettingType) {
        this.privacySettingType = privacySettingType;
    }

    public Object getWechatLoginInfo() {
        return wechatLoginInfo;
    }

    public void setWechatLoginInfo(Object wechatLoginInfo) {
        this.wechatLoginInfo = wechatLoginInfo;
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

    public boolean isOfflineWeb() {
        return isOfflineWeb;
    }

    public void setOfflineWeb(boolean isOfflineWeb) {
        this.isOfflineWeb = isOfflineWeb;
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

    public boolean isNeedCrt() {
        return isNeedCrt;
    }

    public void setNeedCrt(boolean isNeedCrt) {
        this.isNeedCrt = isNeedCrt;
    }

    public boolean isFromManager() {
        return isFromManager;
    }

    public void setFromManager(boolean isFromManager) {
        this.isFromManager = isFromManager;
    }

    public boolean getInGrayRelease() {
        return inGrayRelease;
    }

    public void setInGrayRelease(boolean inGrayRelease) {
        this.inGrayRelease = inGrayRelease;
    }

    public Boolean get_componentAllowLoadApplet() {
        return _componentAllowLoadApplet;
    }

    public void set_componentAllowLoadApplet(Boolean _componentAllowLoadApplet) {
        this._componentAllowLoadApplet = _componentAllowLoadApplet;
    }

    private com.syvonix.lib.applet.model.DebugInfo debugInfo;

    public com.syvonix.lib.applet.model.DebugInfo getDebugInfo() {
        return debugInfo;
    }

    public void setDebugInfo(com.syvonix.lib.applet.model.DebugInfo debugInfo) {
        this.debugInfo = debugInfo;
    }

    /** A record of this applet for the local applet store. */
    public FinApplet toFinApplet() {
        FinApplet applet = new FinApplet();
        applet.setId(appId);
        applet.setName(appTitle);
        applet.setIcon(appAvatar);
        applet.setThumbnail(appThumbnail);
        applet.setDescription(appDescription);
        applet.setCoreDescription(coreDescription);
        applet.setVersion(appVersion);
        applet.setVersionDescription(appVersionDescription);
        applet.setSequence(sequence);
        applet.setGroupId(groupId);
        applet.setGroupName(groupName);
        applet.setDeveloperStatus(developerStatus);
        applet.setAppletType(appType);
        applet.setRequestType(requestType);
        applet.setPath(appPath);
        applet.setFtpkgUrl(ftpkgUrl);
        applet.setFtpkgSha256(ftpkgSha256);
        applet.setFileMd5(md5);
        applet.setFinStoreName(finStoreConfig == null ? null : finStoreConfig.getStoreName());
        applet.setFrameworkVersion(frameworkVersion);
        applet.setFrameworkInfo(frameworkInfo);
        applet.setPackages(packages);
        applet.setPackageConfig(packageConfig);
        applet.setInGrayRelease(inGrayRelease);
        applet.setOfflineWeb(isOfflineWeb);
        applet.setNeedCrt(isNeedCrt);
        applet.setCreatedBy(createdBy);
        applet.setCreatedTime(createdTime);
        applet.setInfo(info);
        applet.setExtraData(extraData);
        applet.setCodeId(codeId);
        applet.setAppTag(appTag);
        applet.setProjectType(projectType);
        applet.setPrivacySettingType(privacySettingType);
        applet.setPreFetchUrl(preFetchUrl);
        applet.setBackgroundFetchUrl(backgroundFetchUrl);
        applet.setWechatLoginInfo(wechatLoginInfo);
        return applet;
    }

    /**
     * How the applet was asked to start: the page to open (pageURL), its query text
     * (launchParams, "a=1&b=2"), the scene, and what the caller passes on (referrerInfo).
     */
    public static class StartParams {
        private String pageURL;
        private String launchParams;
        private String scene;
        private JsonObject referrerInfo;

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
            return new StartParams(pageURL, launchParams, scene, referrerInfo == null ? null : referrerInfo.deepCopy());
        }

        @Override
        public String toString() {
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
