package com.syvonix.lib.applet.api

/** The API manager as the web pages name it: the same manager the service uses. */
typealias ApisManager = ApiManager
