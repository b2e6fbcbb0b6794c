package com.syvonix.lib.applet.service

import android.webkit.ValueCallback
import com.syvonix.lib.applet.rest.model.Package

/** The engine that runs an applet's logic layer (its service scripts). */
interface IJSEngine {
    fun initialize()
    fun start()
    fun destroy()
    fun executeJavaScript(script: String, callback: ValueCallback<String>?)
    fun readFile(path: String): String?
    fun loadPackages(packages: List<Package>, valueCallback: ValueCallback<String>)
}
