/*
 * Bundles a key, a list of package script strings and the ValueCallback for their string result
 * into one immutable value with data-class equality.
 */
package com.syvonix.lib.applet.service

import android.webkit.ValueCallback

internal data class ServiceInjectPackageJSRecord(
    val key: String,
    val packageJSs: List<String>,
    val valueCallback: ValueCallback<String>
)
