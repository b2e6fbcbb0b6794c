package com.syvonix.lib.applet.service.j2v8

import com.syvonix.lib.applet.service.AppServiceView

/** The V8 service engine used for remote debugging of an applet. */
class J2V8DebuggerEngine(appService: AppServiceView) : J2V8Engine(appService) {
    override fun getBridgeTag(): String = "J2V8DebuggerEngine"
}
