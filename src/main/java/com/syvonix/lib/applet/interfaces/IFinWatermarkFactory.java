package com.syvonix.lib.applet.interfaces;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syvonix.lib.applet.client.FinAppInfo;

/**
 * Builds the watermark laid over an applet's screen, for applets whose configuration asks for one
 * (enableWatermark). The host app names its implementation in FinAppConfig.watermarkFactoryClass;
 * it needs a public no-argument constructor.
 */
public interface IFinWatermarkFactory {
    /**
     * The watermark view. layoutParams are the full-screen params it will be added with when the
     * returned view has none of its own; extra is the applet's "watermarkExtra" setting (or null).
     */
    View createWatermarkView(Context context, ViewGroup.LayoutParams layoutParams, FinAppInfo finAppInfo, String extra);
}
