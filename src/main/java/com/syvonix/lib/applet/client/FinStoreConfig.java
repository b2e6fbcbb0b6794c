/*
 * Holds one store's connection and signing settings as a plain mutable bean, where each setter
 * stores its value unchecked and each getter returns the field as set. getStoreName is the one
 * getter that derives a value: it builds a folder name from apiServer when no name was set.
 */
package com.syvonix.lib.applet.client;

/**
 * Where the applets of one store come from: the store server, the SDK key and secret the server
 * knows the host app by, and how requests to it are signed and encrypted. storeName names the
 * store's folders on disk; it is derived from the server address unless set.
 */
public class FinStoreConfig {
    private String sdkKey;
    private String sdkSecret;
    private String apiServer;
    private String apmServer;
    private String apiPrefix;
    private String fingerprint;
    /**
     * The no-argument constructor keeps this "MD5" default, but the eight-argument constructor
     * overwrites it with whatever cryptType it is given, null included.
     */
    private String cryptType = "MD5";
    private boolean encryptServerData;
    private boolean isOffline;
    private boolean encryptUserId;
    /** The host app verifies offline SDK keys itself (IInitConfigVerifyHandler). */
    private boolean externalVerify;
    private String domainCrtChecker;
    /**
     * Read it through getStoreName, since a null or empty value here is replaced by a name derived
     * from apiServer.
     */
    private String storeName;
    /** Bytes per slice when a file is uploaded to the store's net disk in slices (default 5 MiB). */
    private int netDiskUploadSliceSize = 5 * 1024 * 1024;

    public String getSdkKey() {
        return sdkKey;
    }

    public void setSdkKey(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public String getSdkSecret() {
        return sdkSecret;
    }

    public void setSdkSecret(String sdkSecret) {
        this.sdkSecret = sdkSecret;
    }

    public String getApiServer() {
        return apiServer;
    }

    public void setApiServer(String apiServer) {
        this.apiServer = apiServer;
    }

    public String getApmServer() {
        return apmServer;
    }

    public void setApmServer(String apmServer) {
        this.apmServer = apmServer;
    }

    public String getApiPrefix() {
        return apiPrefix;
    }

    public void setApiPrefix(String apiPrefix) {
        this.apiPrefix = apiPrefix;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public String getCryptType() {
        return cryptType;
    }

    public void setCryptType(String cryptType) {
        this.cryptType = cryptType;
    }

    public boolean getEncryptServerData() {
        return encryptServerData;
    }

    public void setEncryptServerData(boolean encryptServerData) {
        this.encryptServerData = encryptServerData;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean isOffline) {
        this.isOffline = isOffline;
    }

    public boolean getEncryptUserId() {
        return encryptUserId;
    }

    public void setEncryptUserId(boolean encryptUserId) {
        this.encryptUserId = encryptUserId;
    }

    public boolean getExternalVerify() {
        return externalVerify;
    }

    public void setExternalVerify(boolean externalVerify) {
        this.externalVerify = externalVerify;
    }

    public String getDomainCrtChecker() {
        return domainCrtChecker;
    }

    public void setDomainCrtChecker(String domainCrtChecker) {
        this.domainCrtChecker = domainCrtChecker;
    }

    public String getStoreName() {
        if (storeName == null || storeName.isEmpty()) {
            return apiServer == null ? "" : apiServer.replaceAll("[^A-Za-z0-9]", "_");
        }
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public FinStoreConfig() {
    }

    /**
     * Fields this constructor does not set keep their defaults: isOffline, encryptUserId and
     * externalVerify stay false, domainCrtChecker and storeName stay null (so the store name
     * follows apiServer), and the slice size stays 5 MiB.
     */
    public FinStoreConfig(String sdkKey, String sdkSecret, String apiServer, String apmServer,
                          String apiPrefix, String fingerprint, String cryptType, boolean encryptServerData) {
        this.sdkKey = sdkKey;
        this.sdkSecret = sdkSecret;
        this.apiServer = apiServer;
        this.apmServer = apmServer;
        this.apiPrefix = apiPrefix;
        this.fingerprint = fingerprint;
        this.cryptType = cryptType;
        this.encryptServerData = encryptServerData;
    }

    public int getNetDiskUploadSliceSize() {
        return netDiskUploadSliceSize;
    }

    /**
     * No range check is made, so zero or a negative size is stored as given.
     */
    public void setNetDiskUploadSliceSize(int netDiskUploadSliceSize) {
        this.netDiskUploadSliceSize = netDiskUploadSliceSize;
    }
}
