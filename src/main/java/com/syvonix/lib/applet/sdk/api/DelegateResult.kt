package com.syvonix.lib.applet.sdk.api

/** How a request the host app handled ended. */
enum class DelegateResult {
    SUCCESS, FAILURE, CANCEL
}
