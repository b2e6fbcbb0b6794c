/*
 * Stand-in for the Tencent TBS (X5 web engine) SDK: the X5-only settings (day/night page mode). The X5 engine is not part of this build;
 * the stand-in WebView runs on the system WebView, which has no embedded-widget support.
 */
package com.tencent.smtt.export.external.extension.interfaces;

public interface IX5WebSettingsExtension {

    void setDayOrNight(boolean day);
}
