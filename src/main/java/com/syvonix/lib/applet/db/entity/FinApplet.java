package com.syvonix.lib.applet.db.entity;

import com.syvonix.lib.applet.rest.model.FrameworkInfo;
import com.syvonix.lib.applet.rest.model.Package;
import com.syvonix.lib.applet.rest.model.PackageConfig;

import java.util.List;

/**
 * An applet version as the store knows it and as it is kept on this device: identity and display
 * data, where its package is downloaded from and its checksums, the framework it runs on, and its
 * local path once downloaded.
 */
public class FinApplet {
    private String id;
    private String name;
    private String icon;
    private String thumbnail;
    private String description;
    private String coreDescription;
    private String version;
    private String versionDescription;
    private int sequence;
    private String groupId;
    private String groupName;
    private String developer;
    private String developerStatus;
    private String appletType;
    private String requestType;
    private String path;
    private String url;
    private String apiUrl;
    private String fileMd5;
    private String hashcode;
    private String ftpkgUrl;
    private String ftpkgSha256;
    private String finStoreName;
    private String frameworkVersion;
    private FrameworkInfo frameworkInfo;
    private List<Package> packages;
    private PackageConfig packageConfig;
    private boolean inGrayRelease;
    private boolean isOfflineWeb;
    private boolean isNeedCrt;
    private long timeLastUsed;
    private String createdBy;
    private long createdTime;
    private String info;
    private java.util.Map<String, Object> extraData;
    private String codeId;
    private List<String> appTag;
    private int projectType;
    private int privacySettingType;
    private String preFetchUrl;
    private String backgroundFetchUrl;
    private Object wechatLoginInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoreDescription() {
        return coreDescription;
    }

    public void setCoreDescription(String coreDescription) {
        this.coreDescription = coreDescription;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    public void setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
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

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getDeveloperStatus() {
        return developerStatus;
    }

    public void setDeveloperStatus(String developerStatus) {
        this.developerStatus = developerStatus;
    }

    public String getAppletType() {
        return appletType;
    }

    public void setAppletType(String appletType) {
        this.appletType = appletType;
    }

    /** Whether the applet comes from the host's local-interface handler rather than a store. */
    public boolean isLocalInterfaceApplet() {
        return "LOCAL_INTERFACE".equals(requestType);
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getHashcode() {
        return hashcode;
    }

    public void setHashcode(String hashcode) {
        this.hashcode = hashcode;
    }

    public String getFtpkgUrl() {
        return ftpkgUrl;
    }

    public void setFtpkgUrl(String ftpkgUrl) {
        this.ftpkgUrl = ftpkgUrl;
    }

    public String getFtpkgSha256() {
        return ftpkgSha256;
    }

    public void setFtpkgSha256(String ftpkgSha256) {
        this.ftpkgSha256 = ftpkgSha256;
    }

    public String getFinStoreName() {
        return finStoreName;
    }

    public void setFinStoreName(String finStoreName) {
        this.finStoreName = finStoreName;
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

    public boolean getInGrayRelease() {
        return inGrayRelease;
    }

    public void setInGrayRelease(boolean inGrayRelease) {
        this.inGrayRelease = inGrayRelease;
    }

    public boolean isOfflineWeb() {
        return isOfflineWeb;
    }

    public void setOfflineWeb(boolean isOfflineWeb) {
        this.isOfflineWeb = isOfflineWeb;
    }

    public boolean isNeedCrt() {
        return isNeedCrt;
    }

    public void setNeedCrt(boolean isNeedCrt) {
        this.isNeedCrt = isNeedCrt;
    }

    public long getTimeLastUsed() {
        return timeLastUsed;
    }

    public void setTimeLastUsed(long timeLastUsed) {
        this.timeLastUsed = timeLastUsed;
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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public java.util.Map<String, Object> getExtraData() {
        return extraData;
    }

    public void setExtraData(java.util.Map<String, Object> extraData) {
        this.extraData = extraData;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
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

    public Object getWechatLoginInfo() {
        return wechatLoginInfo;
    }

    public void setWechatLoginInfo(Object wechatLoginInfo) {
        this.wechatLoginInfo = wechatLoginInfo;
    }


    /**
     * The launch info of this stored record (the reverse of FinAppInfo.toFinApplet); the store
     * config is not known here and stays unset.
     */
    public com.syvonix.lib.applet.client.FinAppInfo toFinAppInfo() {
        com.syvonix.lib.applet.client.FinAppInfo appInfo = new com.syvonix.lib.applet.client.FinAppInfo();
        appInfo.setAppId(id);
        appInfo.setCodeId(codeId);
        appInfo.setAppType(appletType);
        appInfo.setUserId(developer);
        appInfo.setDeveloperStatus(developerStatus);
        appInfo.setAppPath(path);
        appInfo.setAppAvatar(icon);
        appInfo.setAppDescription(description);
        appInfo.setCoreDescription(coreDescription);
        appInfo.setAppTitle(name);
        appInfo.setAppThumbnail(thumbnail);
        appInfo.setAppVersion(version);
        appInfo.setAppVersionDescription(versionDescription);
        appInfo.setSequence(sequence);
        appInfo.setGrayVersion(inGrayRelease);
        appInfo.setInGrayRelease(inGrayRelease);
        appInfo.setGroupId(groupId);
        appInfo.setGroupName(groupName);
        appInfo.setInfo(this.info);
        appInfo.setFrameworkVersion(frameworkVersion);
        appInfo.setFrameworkInfo(frameworkInfo);
        appInfo.setCreatedBy(createdBy);
        appInfo.setCreatedTime(createdTime);
        appInfo.setMd5(fileMd5);
        appInfo.setPackages(packages);
        appInfo.setWechatLoginInfo(wechatLoginInfo);
        appInfo.setAppTag(appTag);
        appInfo.setPrivacySettingType(privacySettingType);
        appInfo.setProjectType(projectType);
        appInfo.setPackageConfig(packageConfig);
        appInfo.setFtpkgSha256(ftpkgSha256);
        appInfo.setFtpkgUrl(ftpkgUrl);
        appInfo.setPreFetchUrl(preFetchUrl);
        appInfo.setBackgroundFetchUrl(backgroundFetchUrl);
        appInfo.setRequestType(requestType);
        appInfo.setOfflineWeb(isOfflineWeb);
        appInfo.setNeedCrt(isNeedCrt);
        appInfo.setExtraData(extraData);
        appInfo.setLocalInterfaceApplet(isLocalInterfaceApplet());
        return appInfo;
    }
}
