/*
 * Handles a page's video-player requests: insert, update, operate (play, pause, seek...) and
 * remove, each with its JSON params and the callback id to answer.
 */
package com.syvonix.lib.applet.media.video

interface VideoPlayerHandler {

    fun insert(params: String, callbackId: String)

    fun update(params: String, callbackId: String)

    fun operate(params: String, callbackId: String)

    fun remove(params: String, callbackId: String)
}
