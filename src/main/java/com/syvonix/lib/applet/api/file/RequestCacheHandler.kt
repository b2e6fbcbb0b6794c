/*
 * The request-cache operations (addRequestCache / getRequestCache / deleteRequestCache ...) are
 * RequestCacheModule's, by the name RequestCacheApi uses for them.
 */
package com.syvonix.lib.applet.api.file

typealias RequestCacheHandler = RequestCacheModule
