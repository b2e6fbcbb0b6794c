/*
 * Stand-in for the Tencent TBS (X5 web engine) SDK: the settings of an X5 WebView. The X5 engine
 * is not part of this build; the stand-in WebView runs on the system WebView and these settings
 * read and write that WebView's settings.
 */
package com.tencent.smtt.sdk;

@SuppressWarnings("deprecation")
public class WebSettings {

    public enum LayoutAlgorithm { NORMAL, SINGLE_COLUMN, NARROW_COLUMNS }

    public enum ZoomDensity { FAR, MEDIUM, CLOSE }

    public enum PluginState { ON, ON_DEMAND, OFF }

    public enum RenderPriority { NORMAL, HIGH, LOW }

    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public boolean getAllowContentAccess() {
        return settings.getAllowContentAccess();
    }

    public void setAllowContentAccess(boolean value) {
        settings.setAllowContentAccess(value);
    }

    public boolean getAllowFileAccess() {
        return settings.getAllowFileAccess();
    }

    public void setAllowFileAccess(boolean value) {
        settings.setAllowFileAccess(value);
    }

    public boolean getBlockNetworkImage() {
        return settings.getBlockNetworkImage();
    }

    public void setBlockNetworkImage(boolean value) {
        settings.setBlockNetworkImage(value);
    }

    public boolean getBlockNetworkLoads() {
        return settings.getBlockNetworkLoads();
    }

    public void setBlockNetworkLoads(boolean value) {
        settings.setBlockNetworkLoads(value);
    }

    public boolean getBuiltInZoomControls() {
        return settings.getBuiltInZoomControls();
    }

    public void setBuiltInZoomControls(boolean value) {
        settings.setBuiltInZoomControls(value);
    }

    /**
     * Cache and mixed content modes go to the system settings as raw ints, so the platform's
     * constants are the values that apply; this class declares none of its own.
     */
    public int getCacheMode() {
        return settings.getCacheMode();
    }

    public void setCacheMode(int value) {
        settings.setCacheMode(value);
    }

    public String getCursiveFontFamily() {
        return settings.getCursiveFontFamily();
    }

    public void setCursiveFontFamily(String value) {
        settings.setCursiveFontFamily(value);
    }

    public boolean getDatabaseEnabled() {
        return settings.getDatabaseEnabled();
    }

    public void setDatabaseEnabled(boolean value) {
        settings.setDatabaseEnabled(value);
    }

    public String getDatabasePath() {
        return settings.getDatabasePath();
    }

    public void setDatabasePath(String value) {
        settings.setDatabasePath(value);
    }

    public int getDefaultFixedFontSize() {
        return settings.getDefaultFixedFontSize();
    }

    public void setDefaultFixedFontSize(int value) {
        settings.setDefaultFixedFontSize(value);
    }

    public int getDefaultFontSize() {
        return settings.getDefaultFontSize();
    }

    public void setDefaultFontSize(int value) {
        settings.setDefaultFontSize(value);
    }

    public String getDefaultTextEncodingName() {
        return settings.getDefaultTextEncodingName();
    }

    public void setDefaultTextEncodingName(String value) {
        settings.setDefaultTextEncodingName(value);
    }

    public boolean getDisplayZoomControls() {
        return settings.getDisplayZoomControls();
    }

    public void setDisplayZoomControls(boolean value) {
        settings.setDisplayZoomControls(value);
    }

    public boolean getDomStorageEnabled() {
        return settings.getDomStorageEnabled();
    }

    public void setDomStorageEnabled(boolean value) {
        settings.setDomStorageEnabled(value);
    }

    public String getFantasyFontFamily() {
        return settings.getFantasyFontFamily();
    }

    public void setFantasyFontFamily(String value) {
        settings.setFantasyFontFamily(value);
    }

    public String getFixedFontFamily() {
        return settings.getFixedFontFamily();
    }

    public void setFixedFontFamily(String value) {
        settings.setFixedFontFamily(value);
    }

    public boolean getJavaScriptCanOpenWindowsAutomatically() {
        return settings.getJavaScriptCanOpenWindowsAutomatically();
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean value) {
        settings.setJavaScriptCanOpenWindowsAutomatically(value);
    }

    public boolean getJavaScriptEnabled() {
        return settings.getJavaScriptEnabled();
    }

    public void setJavaScriptEnabled(boolean value) {
        settings.setJavaScriptEnabled(value);
    }

    public boolean getLightTouchEnabled() {
        return settings.getLightTouchEnabled();
    }

    public void setLightTouchEnabled(boolean value) {
        settings.setLightTouchEnabled(value);
    }

    public boolean getLoadWithOverviewMode() {
        return settings.getLoadWithOverviewMode();
    }

    public void setLoadWithOverviewMode(boolean value) {
        settings.setLoadWithOverviewMode(value);
    }

    public boolean getLoadsImagesAutomatically() {
        return settings.getLoadsImagesAutomatically();
    }

    public void setLoadsImagesAutomatically(boolean value) {
        settings.setLoadsImagesAutomatically(value);
    }

    public boolean getMediaPlaybackRequiresUserGesture() {
        return settings.getMediaPlaybackRequiresUserGesture();
    }

    public void setMediaPlaybackRequiresUserGesture(boolean value) {
        settings.setMediaPlaybackRequiresUserGesture(value);
    }

    public int getMinimumFontSize() {
        return settings.getMinimumFontSize();
    }

    public void setMinimumFontSize(int value) {
        settings.setMinimumFontSize(value);
    }

    public int getMinimumLogicalFontSize() {
        return settings.getMinimumLogicalFontSize();
    }

    public void setMinimumLogicalFontSize(int value) {
        settings.setMinimumLogicalFontSize(value);
    }

    public int getMixedContentMode() {
        return settings.getMixedContentMode();
    }

    public void setMixedContentMode(int value) {
        settings.setMixedContentMode(value);
    }

    public boolean getSafeBrowsingEnabled() {
        return settings.getSafeBrowsingEnabled();
    }

    public void setSafeBrowsingEnabled(boolean value) {
        settings.setSafeBrowsingEnabled(value);
    }

    public String getSansSerifFontFamily() {
        return settings.getSansSerifFontFamily();
    }

    public void setSansSerifFontFamily(String value) {
        settings.setSansSerifFontFamily(value);
    }

    public boolean getSaveFormData() {
        return settings.getSaveFormData();
    }

    public void setSaveFormData(boolean value) {
        settings.setSaveFormData(value);
    }

    public boolean getSavePassword() {
        return settings.getSavePassword();
    }

    public void setSavePassword(boolean value) {
        settings.setSavePassword(value);
    }

    public String getSerifFontFamily() {
        return settings.getSerifFontFamily();
    }

    public void setSerifFontFamily(String value) {
        settings.setSerifFontFamily(value);
    }

    public String getStandardFontFamily() {
        return settings.getStandardFontFamily();
    }

    public void setStandardFontFamily(String value) {
        settings.setStandardFontFamily(value);
    }

    public int getTextZoom() {
        return settings.getTextZoom();
    }

    public void setTextZoom(int value) {
        settings.setTextZoom(value);
    }

    public boolean getUseWideViewPort() {
        return settings.getUseWideViewPort();
    }

    public void setUseWideViewPort(boolean value) {
        settings.setUseWideViewPort(value);
    }

    public String getUserAgentString() {
        return settings.getUserAgentString();
    }

    public void setUserAgentString(String value) {
        settings.setUserAgentString(value);
    }

    public boolean enableSmoothTransition() {
        return settings.enableSmoothTransition();
    }

    public void setEnableSmoothTransition(boolean enable) {
        settings.setEnableSmoothTransition(enable);
    }

    public void setAllowFileAccessFromFileURLs(boolean allow) {
        settings.setAllowFileAccessFromFileURLs(allow);
    }

    public void setAllowUniversalAccessFromFileURLs(boolean allow) {
        settings.setAllowUniversalAccessFromFileURLs(allow);
    }

    public void setGeolocationDatabasePath(String path) {
        settings.setGeolocationDatabasePath(path);
    }

    public void setGeolocationEnabled(boolean enabled) {
        settings.setGeolocationEnabled(enabled);
    }

    public void setNeedInitialFocus(boolean flag) {
        settings.setNeedInitialFocus(flag);
    }

    public void setSupportMultipleWindows(boolean support) {
        settings.setSupportMultipleWindows(support);
    }

    public boolean supportMultipleWindows() {
        return settings.supportMultipleWindows();
    }

    public void setSupportZoom(boolean support) {
        settings.setSupportZoom(support);
    }

    public boolean supportZoom() {
        return settings.supportZoom();
    }

    /**
     * TEXT_AUTOSIZING has no constant in this enum, so the system's value is reported as NORMAL;
     * every other value maps by its name, for example NARROW_COLUMNS to NARROW_COLUMNS.
     */
    public LayoutAlgorithm getLayoutAlgorithm() {
        return LayoutAlgorithm.valueOf(settings.getLayoutAlgorithm() == android.webkit.WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                ? "NORMAL" : settings.getLayoutAlgorithm().name());
    }

    /**
     * Maps by name onto the platform enum and ignores null, leaving the current algorithm. Since
     * TEXT_AUTOSIZING reads back as NORMAL, a get followed by a set of that value switches the
     * view to NORMAL.
     */
    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        if (algorithm != null) settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public ZoomDensity getDefaultZoom() {
        return ZoomDensity.valueOf(settings.getDefaultZoom().name());
    }

    public void setDefaultZoom(ZoomDensity zoom) {
        if (zoom != null) settings.setDefaultZoom(android.webkit.WebSettings.ZoomDensity.valueOf(zoom.name()));
    }

    /**
     * A null state from the system settings is passed on as null rather than mapped.
     */
    public PluginState getPluginState() {
        android.webkit.WebSettings.PluginState state = settings.getPluginState();
        return state == null ? null : PluginState.valueOf(state.name());
    }

    /**
     * Like the zoom, layout and render-priority setters, a null argument is ignored here and the
     * platform setting is left as it was.
     */
    public void setPluginState(PluginState state) {
        if (state != null) settings.setPluginState(android.webkit.WebSettings.PluginState.valueOf(state.name()));
    }

    public void setRenderPriority(RenderPriority priority) {
        if (priority != null) settings.setRenderPriority(android.webkit.WebSettings.RenderPriority.valueOf(priority.name()));
    }
}
