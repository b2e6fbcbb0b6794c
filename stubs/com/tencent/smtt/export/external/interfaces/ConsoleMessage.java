/*
 * Stand-in for the Tencent TBS (X5 web engine) SDK: a console message of a page. The X5 engine is not part of this build;
 * the stand-in WebView runs on the system WebView, which has no embedded-widget support.
 */
package com.tencent.smtt.export.external.interfaces;

public interface ConsoleMessage {

    enum MessageLevel { TIP, LOG, WARNING, ERROR, DEBUG }

    String message();

    String sourceId();

    int lineNumber();

    MessageLevel messageLevel();
}
