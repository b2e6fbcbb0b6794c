/*
 * What to do when a page's layout is ready: whether to tell the host's app container, with which
 * payload.
 */
package com.syvonix.lib.applet.main.host

internal class LayoutListener(val host: Host, val notify: Boolean, val payload: String?)
