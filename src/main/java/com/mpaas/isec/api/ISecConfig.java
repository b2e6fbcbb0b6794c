/*
 * Holds process-wide static TLS settings, read through getters. The defaults are protocol TLSv1.2,
 * trust algorithm PKIX, three retries, enabled on and PFX off. ISecUtil uses these values when it
 * is given no ModuleConfig.
 */
package com.mpaas.isec.api;

import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;

/**
 * default is TLS 1.2.
 */
public class ISecConfig {

    private static int retryCount = 3;

    private static String sslProtocol = "TLSv1.2";

    private static String trustAlgorithm = "PKIX";

    /**
     * These arrays are null until assigned; ISecUtil passes the cipher suite array to
     * TLSAndroidUtils as it is.
     */
    private static String[] cipherSuites;
    private static String[] trustedHosts;
    private static String[] excludedHosts;

    private static HostnameVerifier hostnameVerifier;

    private static boolean enabled = true;

    private static boolean pfxEnabled = false;

    private static PFXBiConfig pfxConfig;

    /**
     * Lookups match any key with an equal name and mode, and an unknown type gives null.
     */
    private static Map<ConfigType, ModuleConfig> moduleConfigs = new HashMap<>();

    private static boolean debug = false;

    public static int getRetryCount() {
        return retryCount;
    }

    public static String[] getTrustedHosts() {
        return trustedHosts;
    }

    public static ModuleConfig getModuleConfig(ConfigType configType) {
        return moduleConfigs.get(configType);
    }

    public static String[] getExcludedHosts() {
        return excludedHosts;
    }

    public static HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    public static String getTrustAlgorithm() {
        return trustAlgorithm;
    }

    public static PFXBiConfig getPfxConfig() {
        return pfxConfig;
    }

    public static String getSslProtocol() {
        return sslProtocol;
    }

    public static String[] getCipherSuites() {
        return cipherSuites;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isPfxEnabled() {
        return pfxEnabled;
    }

    /**
     * When this is false, ISecUtil's default path returns a null factory.
     */
    public static boolean isEnabled() {
        return enabled;
    }
}
