/*
 * Stand-in for the Tencent TBS (X5 web engine) SDK: a native widget the engine embeds in a page (its handle). The X5 engine is not part of this build;
 * the stand-in WebView runs on the system WebView, which has no embedded-widget support.
 */
package com.tencent.smtt.export.external.embeddedwidget.interfaces;

public interface IEmbeddedWidget {
}
