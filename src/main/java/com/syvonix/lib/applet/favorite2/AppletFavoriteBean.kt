/*
 * Immutable value recording one user's favorite state for one applet.
 */
package com.syvonix.lib.applet.favorite2

data class AppletFavoriteBean(val userId: String, val appId: String, val state: Boolean)
