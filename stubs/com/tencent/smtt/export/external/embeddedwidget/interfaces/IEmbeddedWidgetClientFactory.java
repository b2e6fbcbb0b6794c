/*
 * Stand-in for the Tencent TBS (X5 web engine) SDK: makes the client of an embedded widget for a page tag and its attributes (null: not handled). The X5 engine is not part of this build;
 * the stand-in WebView runs on the system WebView, which has no embedded-widget support.
 */
package com.tencent.smtt.export.external.embeddedwidget.interfaces;

import java.util.Map;

public interface IEmbeddedWidgetClientFactory {

    IEmbeddedWidgetClient createWidgetClient(String tag, Map<String, String> attributes, IEmbeddedWidget widget);
}
