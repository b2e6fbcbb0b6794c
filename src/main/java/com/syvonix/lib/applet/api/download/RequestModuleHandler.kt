/*
 * The request module (wx.request) by the name the API modules use for it.
 */
package com.syvonix.lib.applet.api.download

typealias RequestModuleHandler = FollowApi
