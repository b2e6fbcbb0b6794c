/*
 * Holds the host's runtime settings as a plain mutable bean: each field has a getter and a setter
 * that stores the value with no checks, and the Builder fills one instance through those same
 * setters. The nested types carry the look of the screens: UIConfig owns a CapsuleConfig and may
 * point to a FloatWindowConfig, and AppletDebugMode is the enum for the debug switch. Handler
 * settings are kept as class-name strings, while UIConfig's loading layout is kept as a Class
 * object. Defaults come from field initializers, so an untouched instance already has an empty
 * store list, its own UIConfig, empty user ids and LEVEL_NONE logging.
 */
package com.syvonix.lib.applet.client;

import com.syvonix.xlog.XLogLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * How the host app sets up the applet runtime: the stores applets come from, the user the applets
 * run for, which features and menus are on, the handler classes the host supplies, and the look of
 * the applet screens (UIConfig). It is built once with {@link Builder}, handed to FinAppClient.init
 * and passed to each applet's activity as JSON in the "finAppConfig" intent extra.
 */
public class FinAppConfig {
    /**
     * Starts as an empty mutable list, so an untouched config never returns null here.
     * FinAppClient.init still treats both null and empty as failure: it calls back onError(-1, "no
     * store configured") and returns before logging the store count.
     */
    private List<FinStoreConfig> finStoreConfigs = new ArrayList<>();
    /**
     * Each config creates its own UIConfig, so menu and capsule settings can be changed through
     * getUiConfig() without building one first.
     */
    private UIConfig uiConfig = new UIConfig();
    /**
     * userId and memberUserId start as empty strings rather than null, so string methods can be
     * called on them before any setter runs; their setters can still store null.
     */
    private String userId = "";
    private String memberUserId = "";
    private String phone;
    private String channel;
    private String productIdentification;
    private String appletText;
    /**
     * locale and the string fields above it (phone, channel, productIdentification, appletText)
     * have no initializer and stay null until set, so readers have to handle null themselves.
     */
    private Locale locale;
    /**
     * header and apmExtendInfo are stored by reference: later changes to the caller's map show up
     * in this config, and the getters hand back that same map.
     */
    private Map<String, String> header;
    private List<String> schemes;
    private Map<String, Object> apmExtendInfo;
    private String xLogDir;
    /**
     * The only log setting with a non-null default; xLogDir stays null and logMaxAliveSec stays 0
     * until they are set.
     */
    private XLogLevel logLevel = XLogLevel.LEVEL_NONE;
    private long logMaxAliveSec;
    private String pickerRegionPath;
    private String killAppletProcessNotice;
    /**
     * pageCountLimit, backgroundFetchPeriod and authDescStrategy are plain ints that default to 0;
     * their setters check no range, so a negative value is stored as given.
     */
    private int pageCountLimit;
    private int backgroundFetchPeriod;
    private int authDescStrategy;
    /**
     * Its default 0 equals FinAppConfigPriority.GLOBAL; SPECIFIED is 1 and APPLET_FILE is 2. The
     * setter accepts any int and does not check it against those three values.
     */
    private int screenShotPriority;
    private boolean enableScreenShot;
    private boolean enableWatermark;
    private String watermarkExtra;
    /**
     * Has no initializer, so it is null until set rather than appletDebugModeUndefined; null is a
     * separate state from that constant.
     */
    private AppletDebugMode appletDebugMode;
    /**
     * The handler fields from here down to appJsonHandlerClass hold fully qualified class names as
     * strings. The Builder fills only shareAppletHandlerClass, by way of Class.getName(); the
     * others change only through their own setters.
     */
    private String shareAppletHandlerClass;
    private String netWorkRequestHandlerClass;
    private String localInterfaceAppletHandlerClass;
    private String getUserProfileHandlerClass;
    private String watermarkFactoryClass;
    private String shortcutHandlerClass;
    private String scopeStatusChangeHandlerClass;
    private String scopeSettingHandlerClass;
    private String offlinePackageFactoryClass;
    private String appJsonHandlerClass;
    /**
     * needToRemoveCookiesDomains, like schemes, has no initializer and stays null until set,
     * unlike finStoreConfigs, so reading it needs a null check.
     */
    private List<String> needToRemoveCookiesDomains;
    private String tbsCoreUrl;
    /**
     * isDebugMode is the only one of these boolean switches that the Builder sets; the rest
     * default to false and change only through their setters.
     */
    private boolean isDebugMode;
    private boolean isIgnoreWebviewCertAuth;
    private boolean isDisableTbs;
    private boolean isUseLocalTbsCore;
    private boolean isFloatModel;
    private boolean isEnableHoleRender;
    private boolean isEnableLog;
    private boolean isEnableXLogConsole;
    private boolean isEnableApmDataCompression;
    private boolean isDisableGetSuperviseInfo;
    private boolean isBindAppletWithMainProcess;
    private boolean isAutoFixDensity;
    private boolean isAppletAutoAuthorize;

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this config. After
     * setFinStoreConfigs(null), this returns null.
     */
    public List<FinStoreConfig> getFinStoreConfigs() {
        return finStoreConfigs;
    }

    /**
     * Keeps the caller's list by reference and checks for neither null nor empty; that check
     * happens only later, in FinAppClient.init.
     */
    public void setFinStoreConfigs(List<FinStoreConfig> finStoreConfigs) {
        this.finStoreConfigs = finStoreConfigs;
    }

    public UIConfig getUiConfig() {
        return uiConfig;
    }

    /**
     * Accepts null, after which getUiConfig() returns null instead of the UIConfig the field was
     * initialized with.
     */
    public void setUiConfig(UIConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Replaces the empty-string default; passing null stores null, so code that relied on the
     * non-null default loses it.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMemberUserId() {
        return memberUserId;
    }

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getProductIdentification() {
        return productIdentification;
    }

    public void setProductIdentification(String productIdentification) {
        this.productIdentification = productIdentification;
    }

    public String getAppletText() {
        return appletText;
    }

    public void setAppletText(String appletText) {
        this.appletText = appletText;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public List<String> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<String> schemes) {
        this.schemes = schemes;
    }

    public Map<String, Object> getApmExtendInfo() {
        return apmExtendInfo;
    }

    public void setApmExtendInfo(Map<String, Object> apmExtendInfo) {
        this.apmExtendInfo = apmExtendInfo;
    }

    public String getXLogDir() {
        return xLogDir;
    }

    public void setXLogDir(String xLogDir) {
        this.xLogDir = xLogDir;
    }

    public XLogLevel getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(XLogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public long getLogMaxAliveSec() {
        return logMaxAliveSec;
    }

    public void setLogMaxAliveSec(long logMaxAliveSec) {
        this.logMaxAliveSec = logMaxAliveSec;
    }

    public String getPickerRegionPath() {
        return pickerRegionPath;
    }

    public void setPickerRegionPath(String pickerRegionPath) {
        this.pickerRegionPath = pickerRegionPath;
    }

    public String getKillAppletProcessNotice() {
        return killAppletProcessNotice;
    }

    public void setKillAppletProcessNotice(String killAppletProcessNotice) {
        this.killAppletProcessNotice = killAppletProcessNotice;
    }

    public int getPageCountLimit() {
        return pageCountLimit;
    }

    public void setPageCountLimit(int pageCountLimit) {
        this.pageCountLimit = pageCountLimit;
    }

    public int getBackgroundFetchPeriod() {
        return backgroundFetchPeriod;
    }

    public void setBackgroundFetchPeriod(int backgroundFetchPeriod) {
        this.backgroundFetchPeriod = backgroundFetchPeriod;
    }

    public int getAuthDescStrategy() {
        return authDescStrategy;
    }

    public void setAuthDescStrategy(int authDescStrategy) {
        this.authDescStrategy = authDescStrategy;
    }

    public int getScreenShotPriority() {
        return screenShotPriority;
    }

    public void setScreenShotPriority(int screenShotPriority) {
        this.screenShotPriority = screenShotPriority;
    }

    public boolean getEnableScreenShot() {
        return enableScreenShot;
    }

    public void setEnableScreenShot(boolean enableScreenShot) {
        this.enableScreenShot = enableScreenShot;
    }

    public boolean getEnableWatermark() {
        return enableWatermark;
    }

    public void setEnableWatermark(boolean enableWatermark) {
        this.enableWatermark = enableWatermark;
    }

    public String getWatermarkExtra() {
        return watermarkExtra;
    }

    public void setWatermarkExtra(String watermarkExtra) {
        this.watermarkExtra = watermarkExtra;
    }

    public AppletDebugMode getAppletDebugMode() {
        return appletDebugMode;
    }

    public void setAppletDebugMode(AppletDebugMode appletDebugMode) {
        this.appletDebugMode = appletDebugMode;
    }

    public String getShareAppletHandlerClass() {
        return shareAppletHandlerClass;
    }

    public void setShareAppletHandlerClass(String shareAppletHandlerClass) {
        this.shareAppletHandlerClass = shareAppletHandlerClass;
    }

    public String getNetWorkRequestHandlerClass() {
        return netWorkRequestHandlerClass;
    }

    public void setNetWorkRequestHandlerClass(String netWorkRequestHandlerClass) {
        this.netWorkRequestHandlerClass = netWorkRequestHandlerClass;
    }

    public String getLocalInterfaceAppletHandlerClass() {
        return localInterfaceAppletHandlerClass;
    }

    public void setLocalInterfaceAppletHandlerClass(String localInterfaceAppletHandlerClass) {
        this.localInterfaceAppletHandlerClass = localInterfaceAppletHandlerClass;
    }

    public String getGetUserProfileHandlerClass() {
        return getUserProfileHandlerClass;
    }

    public void setGetUserProfileHandlerClass(String getUserProfileHandlerClass) {
        this.getUserProfileHandlerClass = getUserProfileHandlerClass;
    }

    public String getWatermarkFactoryClass() {
        return watermarkFactoryClass;
    }

    public void setWatermarkFactoryClass(String watermarkFactoryClass) {
        this.watermarkFactoryClass = watermarkFactoryClass;
    }

    public String getShortcutHandlerClass() {
        return shortcutHandlerClass;
    }

    public void setShortcutHandlerClass(String shortcutHandlerClass) {
        this.shortcutHandlerClass = shortcutHandlerClass;
    }

    public String getScopeStatusChangeHandlerClass() {
        return scopeStatusChangeHandlerClass;
    }

    public void setScopeStatusChangeHandlerClass(String scopeStatusChangeHandlerClass) {
        this.scopeStatusChangeHandlerClass = scopeStatusChangeHandlerClass;
    }

    public String getScopeSettingHandlerClass() {
        return scopeSettingHandlerClass;
    }

    public void setScopeSettingHandlerClass(String scopeSettingHandlerClass) {
        this.scopeSettingHandlerClass = scopeSettingHandlerClass;
    }

    public String getOfflinePackageFactoryClass() {
        return offlinePackageFactoryClass;
    }

    public void setOfflinePackageFactoryClass(String offlinePackageFactoryClass) {
        this.offlinePackageFactoryClass = offlinePackageFactoryClass;
    }

    public String getAppJsonHandlerClass() {
        return appJsonHandlerClass;
    }

    public void setAppJsonHandlerClass(String appJsonHandlerClass) {
        this.appJsonHandlerClass = appJsonHandlerClass;
    }

    public List<String> getNeedToRemoveCookiesDomains() {
        return needToRemoveCookiesDomains;
    }

    public void setNeedToRemoveCookiesDomains(List<String> needToRemoveCookiesDomains) {
        this.needToRemoveCookiesDomains = needToRemoveCookiesDomains;
    }

    public String getTbsCoreUrl() {
        return tbsCoreUrl;
    }

    public void setTbsCoreUrl(String tbsCoreUrl) {
        this.tbsCoreUrl = tbsCoreUrl;
    }

    public boolean isDebugMode() {
        return isDebugMode;
    }

    public void setDebugMode(boolean isDebugMode) {
        this.isDebugMode = isDebugMode;
    }

    public boolean isIgnoreWebviewCertAuth() {
        return isIgnoreWebviewCertAuth;
    }

    public void setIgnoreWebviewCertAuth(boolean isIgnoreWebviewCertAuth) {
        this.isIgnoreWebviewCertAuth = isIgnoreWebviewCertAuth;
    }

    public boolean isDisableTbs() {
        return isDisableTbs;
    }

    public void setDisableTbs(boolean isDisableTbs) {
        this.isDisableTbs = isDisableTbs;
    }

    public boolean isUseLocalTbsCore() {
        return isUseLocalTbsCore;
    }

    public void setUseLocalTbsCore(boolean isUseLocalTbsCore) {
        this.isUseLocalTbsCore = isUseLocalTbsCore;
    }

    public boolean isFloatModel() {
        return isFloatModel;
    }

    public void setFloatModel(boolean isFloatModel) {
        this.isFloatModel = isFloatModel;
    }

    public boolean isEnableHoleRender() {
        return isEnableHoleRender;
    }

    public void setEnableHoleRender(boolean isEnableHoleRender) {
        this.isEnableHoleRender = isEnableHoleRender;
    }

    public boolean isEnableLog() {
        return isEnableLog;
    }

    public void setEnableLog(boolean isEnableLog) {
        this.isEnableLog = isEnableLog;
    }

    public boolean isEnableXLogConsole() {
        return isEnableXLogConsole;
    }

    public void setEnableXLogConsole(boolean isEnableXLogConsole) {
        this.isEnableXLogConsole = isEnableXLogConsole;
    }

    public boolean isEnableApmDataCompression() {
        return isEnableApmDataCompression;
    }

    public void setEnableApmDataCompression(boolean isEnableApmDataCompression) {
        this.isEnableApmDataCompression = isEnableApmDataCompression;
    }

    public boolean isDisableGetSuperviseInfo() {
        return isDisableGetSuperviseInfo;
    }

    public void setDisableGetSuperviseInfo(boolean isDisableGetSuperviseInfo) {
        this.isDisableGetSuperviseInfo = isDisableGetSuperviseInfo;
    }

    public boolean isBindAppletWithMainProcess() {
        return isBindAppletWithMainProcess;
    }

    public void setBindAppletWithMainProcess(boolean isBindAppletWithMainProcess) {
        this.isBindAppletWithMainProcess = isBindAppletWithMainProcess;
    }

    public boolean isAutoFixDensity() {
        return isAutoFixDensity;
    }

    public void setAutoFixDensity(boolean isAutoFixDensity) {
        this.isAutoFixDensity = isAutoFixDensity;
    }

    public boolean isAppletAutoAuthorize() {
        return isAppletAutoAuthorize;
    }

    public void setAppletAutoAuthorize(boolean isAppletAutoAuthorize) {
        this.isAppletAutoAuthorize = isAppletAutoAuthorize;
    }

    /**
     * The declared order fixes the ordinals at 0 to 3. Reordering the constants changes ordinal(),
     * and renaming one changes name(), so either breaks any value already stored in that form.
     */
    public enum AppletDebugMode {
        appletDebugModeUndefined,
        appletDebugModeEnable,
        appletDebugModeForbidden,
        appletDebugModeForbiddenRelease
    }

    /** Size and place of the applet window when it floats over the host app. */
    public static class FloatWindowConfig {
        /**
         * These are public mutable fields with no checks. The no-argument constructor leaves
         * floatMode false and x, y, width and height all at 0.
         */
        public boolean floatMode;
        public int x;
        public int y;
        public int width;
        public int height;

        public FloatWindowConfig() {
        }

        /**
         * Stores the five values as given, so a width or height of 0 or below is not rejected.
         */
        public FloatWindowConfig(boolean floatMode, int x, int y, int width, int height) {
            this.floatMode = floatMode;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    /** Look of the capsule (the more/close button pair in the applet's title bar). */
    public static class CapsuleConfig {
        /**
         * A new CapsuleConfig starts at 88 by 32, with a right margin of 7, a corner radius of 5
         * and a border of 0.8. Because these are public fields, changing them on the instance a
         * UIConfig holds changes that UIConfig's capsule.
         */
        public float capsuleWidth = 88f;
        public float capsuleHeight = 32f;
        public float capsuleRightMargin = 7f;
        public float capsuleCornerRadius = 5f;
        public float capsuleBorderWidth = 0.8f;
    }

    /** Look and menus of the applet screens. */
    public static class UIConfig {
        /**
         * Unlike the handler settings on FinAppConfig, this holds a Class object rather than a
         * class name; it is null by default.
         */
        private Class<?> loadingLayoutCls;
        /**
         * Each UIConfig creates its own CapsuleConfig, but floatWindowConfig below stays null
         * until set, so reading the float settings needs a null check.
         */
        private CapsuleConfig capsuleConfig = new CapsuleConfig();
        private FloatWindowConfig floatWindowConfig;
        /**
         * Each of these hide flags, and autoAdaptDarkMode, defaults to false and stays false until
         * its setter is called.
         */
        private boolean hideForwardMenu;
        private boolean hideSettingMenu;
        private boolean hideFeedbackAndComplaints;
        private boolean hideShareAppletMenu;
        private boolean hideDebugMenu;
        private boolean autoAdaptDarkMode;
        private boolean isHideFavoriteMenu;
        private boolean isHideTransitionCloseButton;
        private boolean isUseNativeLiveComponent;
        private boolean isHideNavigationBarCloseButton;
        private boolean isHideNavigationBarMoreButton;
        /**
         * commonUISupportOrientation and themeStyle default to 0, and their setters accept any
         * int.
         */
        private int commonUISupportOrientation;
        private int themeStyle;
    
        public Class<?> getLoadingLayoutCls() {
            return loadingLayoutCls;
        }
    
        public void setLoadingLayoutCls(Class<?> loadingLayoutCls) {
            this.loadingLayoutCls = loadingLayoutCls;
        }
    
        /**
         * Returns the held instance, so editing its public fields changes this UIConfig directly.
         */
        public CapsuleConfig getCapsuleConfig() {
            return capsuleConfig;
        }
    
        /**
         * Accepts null, which replaces the default CapsuleConfig, so getCapsuleConfig() returns
         * null afterwards.
         */
        public void setCapsuleConfig(CapsuleConfig capsuleConfig) {
            this.capsuleConfig = capsuleConfig;
        }
    
        public FloatWindowConfig getFloatWindowConfig() {
            return floatWindowConfig;
        }
    
        public void setFloatWindowConfig(FloatWindowConfig floatWindowConfig) {
            this.floatWindowConfig = floatWindowConfig;
        }
    
        public boolean getHideForwardMenu() {
            return hideForwardMenu;
        }
    
        public void setHideForwardMenu(boolean hideForwardMenu) {
            this.hideForwardMenu = hideForwardMenu;
        }
    
        public boolean getHideSettingMenu() {
            return hideSettingMenu;
        }
    
        public void setHideSettingMenu(boolean hideSettingMenu) {
            this.hideSettingMenu = hideSettingMenu;
        }
    
        public boolean getHideFeedbackAndComplaints() {
            return hideFeedbackAndComplaints;
        }
    
        public void setHideFeedbackAndComplaints(boolean hideFeedbackAndComplaints) {
            this.hideFeedbackAndComplaints = hideFeedbackAndComplaints;
        }
    
        public boolean getHideShareAppletMenu() {
            return hideShareAppletMenu;
        }
    
        public void setHideShareAppletMenu(boolean hideShareAppletMenu) {
            this.hideShareAppletMenu = hideShareAppletMenu;
        }
    
        public boolean getHideDebugMenu() {
            return hideDebugMenu;
        }
    
        public void setHideDebugMenu(boolean hideDebugMenu) {
            this.hideDebugMenu = hideDebugMenu;
        }
    
        public boolean getAutoAdaptDarkMode() {
            return autoAdaptDarkMode;
        }
    
        public void setAutoAdaptDarkMode(boolean autoAdaptDarkMode) {
            this.autoAdaptDarkMode = autoAdaptDarkMode;
        }
    
        public boolean isHideFavoriteMenu() {
            return isHideFavoriteMenu;
        }
    
        public void setHideFavoriteMenu(boolean isHideFavoriteMenu) {
            this.isHideFavoriteMenu = isHideFavoriteMenu;
        }
    
        public boolean isHideTransitionCloseButton() {
            return isHideTransitionCloseButton;
        }
    
        public void setHideTransitionCloseButton(boolean isHideTransitionCloseButton) {
            this.isHideTransitionCloseButton = isHideTransitionCloseButton;
        }
    
        public boolean isUseNativeLiveComponent() {
            return isUseNativeLiveComponent;
        }
    
        public void setUseNativeLiveComponent(boolean isUseNativeLiveComponent) {
            this.isUseNativeLiveComponent = isUseNativeLiveComponent;
        }
    
        public boolean isHideNavigationBarCloseButton() {
            return isHideNavigationBarCloseButton;
        }
    
        public void setHideNavigationBarCloseButton(boolean isHideNavigationBarCloseButton) {
            this.isHideNavigationBarCloseButton = isHideNavigationBarCloseButton;
        }
    
        public boolean isHideNavigationBarMoreButton() {
            return isHideNavigationBarMoreButton;
        }
    
        public void setHideNavigationBarMoreButton(boolean isHideNavigationBarMoreButton) {
            this.isHideNavigationBarMoreButton = isHideNavigationBarMoreButton;
        }
    
        public int getCommonUISupportOrientation() {
            return commonUISupportOrientation;
        }
    
        public void setCommonUISupportOrientation(int commonUISupportOrientation) {
            this.commonUISupportOrientation = commonUISupportOrientation;
        }
    
        public int getThemeStyle() {
            return themeStyle;
        }
    
        public void setThemeStyle(int themeStyle) {
            this.themeStyle = themeStyle;
        }
    
    }

    /** Builds a FinAppConfig; unset values keep their defaults. */
    public static class Builder {
        /**
         * The one instance this builder makes. Every setter writes into it and build() returns it,
         * so calling build() twice gives the same object, and setters called after build() still
         * change the config that build() returned.
         */
        private final FinAppConfig config = new FinAppConfig();

        public Builder setUiConfig(UIConfig uiConfig) {
            config.setUiConfig(uiConfig);
            return this;
        }

        public Builder setShareAppletHandler(Class<?> handlerClass) {
            // Stores only the name that Class.getName() returns, so a nested class Outer.Inner in
            // package pkg becomes "pkg.Outer$Inner". A null class sets the field to null.
            config.setShareAppletHandlerClass(handlerClass == null ? null : handlerClass.getName());
            return this;
        }

        /**
         * Passes the list through unchanged; a null or empty list is accepted here and is rejected
         * only later, by FinAppClient.init.
         */
        public Builder setFinStoreConfigs(List<FinStoreConfig> finStoreConfigs) {
            config.setFinStoreConfigs(finStoreConfigs);
            return this;
        }

        public Builder setUserId(String userId) {
            config.setUserId(userId);
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            config.setDebugMode(debugMode);
            return this;
        }

        /**
         * Does no validation and no copying: the result is the builder's own instance.
         */
        public FinAppConfig build() {
            return config;
        }
    }
}
