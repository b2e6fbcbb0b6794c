/*
 * Extends AppletVersionInfo with the fields only the stored record carries, each held as given
 * behind a plain getter and setter. toFinAppInfo builds launch info from it in three steps: first
 * the appId, then every shared version field through copyVersionInfoTo, then the fields whose
 * names differ between the two forms. isLocalInterfaceApplet is worked out from the inherited
 * requestType.
 */
package com.syvonix.lib.applet.db.entity;

/**
 * An applet version as the store knows it and as it is kept on this device: identity and display
 * data, where its package is downloaded from and its checksums, the framework it runs on, and its
 * local path once downloaded.
 */
public class FinApplet extends AppletVersionInfo {
    /**
     * Becomes the appId of the launch info.
     */
    private String id;
    private String name;
    private String icon;
    private String thumbnail;
    private String description;
    private String version;
    private String versionDescription;
    /**
     * Becomes the userId of the launch info; it has no developer field of that name.
     */
    private String developer;
    private String appletType;
    /**
     * Passed on as appPath.
     */
    private String path;
    /**
     * toFinAppInfo does not pass on url, apiUrl, hashcode, finStoreName or timeLastUsed, so these
     * are lost on that conversion.
     */
    private String url;
    private String apiUrl;
    /**
     * Passed on as the launch info's md5.
     */
    private String fileMd5;
    private String hashcode;
    private String finStoreName;
    private long timeLastUsed;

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

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getAppletType() {
        return appletType;
    }

    public void setAppletType(String appletType) {
        this.appletType = appletType;
    }

    /** Whether the applet comes from the host's local-interface handler rather than a store. */
    public boolean isLocalInterfaceApplet() {
        // Calling equals on the literal keeps a null requestType from throwing; null or any other
        // value gives false.
        return "LOCAL_INTERFACE".equals(getRequestType());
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

    public String getFinStoreName() {
        return finStoreName;
    }

    public void setFinStoreName(String finStoreName) {
        this.finStoreName = finStoreName;
    }

    public long getTimeLastUsed() {
        return timeLastUsed;
    }

    public void setTimeLastUsed(long timeLastUsed) {
        this.timeLastUsed = timeLastUsed;
    }


    /**
     * The launch info of this stored record (the reverse of FinAppInfo.toFinApplet); the store
     * config is not known here and stays unset.
     */
    public com.syvonix.lib.applet.client.FinAppInfo toFinAppInfo() {
        com.syvonix.lib.applet.client.FinAppInfo appInfo = new com.syvonix.lib.applet.client.FinAppInfo();
        appInfo.setAppId(id);
        // Fills every shared version field, including the requestType and inGrayRelease that the
        // last lines read back through this record's getters.
        copyVersionInfoTo(appInfo);
        appInfo.setAppType(appletType);
        appInfo.setUserId(developer);
        appInfo.setAppPath(path);
        appInfo.setAppAvatar(icon);
        appInfo.setAppDescription(description);
        appInfo.setAppTitle(name);
        appInfo.setAppThumbnail(thumbnail);
        appInfo.setAppVersion(version);
        appInfo.setAppVersionDescription(versionDescription);
        // The same value as the inGrayRelease copied above, set again under the launch info's own
        // name.
        appInfo.setGrayVersion(getInGrayRelease());
        appInfo.setMd5(fileMd5);
        // Worked out once here from this record's requestType, so a later change of requestType on
        // this record does not reach the launch info's flag.
        appInfo.setLocalInterfaceApplet(isLocalInterfaceApplet());
        return appInfo;
    }
}
