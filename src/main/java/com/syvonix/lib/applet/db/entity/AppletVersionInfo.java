/*
 * Holds the version fields shared by FinApplet and FinAppInfo as private fields, each with a plain
 * getter and setter. copyVersionInfoTo moves every one of them onto another AppletVersionInfo, and
 * FinApplet.toFinAppInfo uses it to build launch info. Two derived checks, isApplet and
 * isComponent, read projectType. No getter or setter checks or converts its value, so nulls and
 * any int pass through unchanged, and a new object starts with zero or false in its primitive
 * fields and null in the rest.
 */
package com.syvonix.lib.applet.db.entity;

import com.syvonix.lib.applet.rest.model.FrameworkInfo;
import com.syvonix.lib.applet.rest.model.Package;
import com.syvonix.lib.applet.rest.model.PackageConfig;

import java.util.List;

/**
 * What the stored record of an applet version (FinApplet) and the launch info of an applet
 * (client.FinAppInfo) both carry under the same names: the version's sequence, group and status,
 * its package and framework, and what the store says about it.
 */
public abstract class AppletVersionInfo {
    private String coreDescription;
    private int sequence;
    private String groupId;
    private String groupName;
    private String developerStatus;
    private String requestType;
    private String ftpkgUrl;
    private String ftpkgSha256;
    /**
     * Kept apart from frameworkInfo; nothing in this class keeps the two in step.
     */
    private String frameworkVersion;
    private FrameworkInfo frameworkInfo;
    /**
     * getPackages returns this list itself, so a caller that edits it edits this object's state.
     */
    private List<Package> packages;
    private PackageConfig packageConfig;
    /**
     * Read through getInGrayRelease rather than an is-getter, unlike isOfflineWeb and isNeedCrt;
     * FinApplet.toFinAppInfo also passes it on as the gray version.
     */
    private boolean inGrayRelease;
    /**
     * The field names start with "is", but the accessors drop it: isOfflineWeb/setOfflineWeb and
     * isNeedCrt/setNeedCrt.
     */
    private boolean isOfflineWeb;
    private boolean isNeedCrt;
    private String createdBy;
    private long createdTime;
    private String info;
    /**
     * The values may be of any type; copyVersionInfoTo hands this same map to the target rather
     * than a new one.
     */
    private java.util.Map<String, Object> extraData;
    private String codeId;
    private List<String> appTag;
    /**
     * Read by isApplet and isComponent; since an int field starts at 0, a new object counts as an
     * applet until projectType is set.
     */
    private int projectType;
    private int privacySettingType;
    private String preFetchUrl;
    private String backgroundFetchUrl;
    /**
     * Typed Object, so it travels as whatever was set, with no structure known here.
     */
    private Object wechatLoginInfo;

    public String getCoreDescription() {
        return coreDescription;
    }

    public void setCoreDescription(String coreDescription) {
        this.coreDescription = coreDescription;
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

    public String getDeveloperStatus() {
        return developerStatus;
    }

    public void setDeveloperStatus(String developerStatus) {
        this.developerStatus = developerStatus;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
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
        // Any value outside 0 to 2, for example 3 or -1, gives false both here and in isComponent.
        return projectType == 0 || projectType == 1;
    }

    /** projectType 2: a component, loaded inside another applet. */
    public boolean isComponent() {
        // An exact match on 2, so it can never be true together with isApplet.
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

    /** Copies all of the above onto the other form (FinApplet.toFinAppInfo, FinAppInfo.toFinApplet). */
    protected void copyVersionInfoTo(AppletVersionInfo to) {
        // Goes through the target's setters, so a subclass that overrides one changes what the
        // copy does. The lists, the map, frameworkInfo and packageConfig are handed over as the
        // same objects, so a later change to one of them shows in both records unless a setter
        // copies it.
        to.setCoreDescription(coreDescription);
        to.setSequence(sequence);
        to.setGroupId(groupId);
        to.setGroupName(groupName);
        to.setDeveloperStatus(developerStatus);
        to.setRequestType(requestType);
        to.setFtpkgUrl(ftpkgUrl);
        to.setFtpkgSha256(ftpkgSha256);
        to.setFrameworkVersion(frameworkVersion);
        to.setFrameworkInfo(frameworkInfo);
        to.setPackages(packages);
        to.setPackageConfig(packageConfig);
        to.setInGrayRelease(inGrayRelease);
        // The is-prefixed flags use setters without the prefix.
        to.setOfflineWeb(isOfflineWeb);
        to.setNeedCrt(isNeedCrt);
        to.setCreatedBy(createdBy);
        to.setCreatedTime(createdTime);
        to.setInfo(info);
        to.setExtraData(extraData);
        to.setCodeId(codeId);
        to.setAppTag(appTag);
        // Copied raw, so isApplet and isComponent give the same answers on the target unless it
        // overrides them.
        to.setProjectType(projectType);
        to.setPrivacySettingType(privacySettingType);
        to.setPreFetchUrl(preFetchUrl);
        to.setBackgroundFetchUrl(backgroundFetchUrl);
        to.setWechatLoginInfo(wechatLoginInfo);
    }
}
