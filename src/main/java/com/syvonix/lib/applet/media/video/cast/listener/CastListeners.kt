/*
 * The answers of casting actions, and the devices appearing on the network.
 */
package com.syvonix.lib.applet.media.video.cast.listener

import com.syvonix.lib.applet.media.video.cast.bean.CastMediaDevice

/**
 * DLNACastHandler.cast only ever calls onFailed, with a fixed message; onSuccess takes a message
 * string, unlike the other action listeners.
 */
interface DLNACastEventListener {
    fun onSuccess(msg: String?)
    fun onFailed(msg: String?)
}

interface DLNAPauseEventListener {
    fun onSuccess(result: Void?)
    fun onFailed(msg: String?)
}

interface DLNAPlayEventListener {
    fun onSuccess(result: Void?)
    fun onFailed(msg: String?)
}

/**
 * onSuccess carries a Long result; DLNACastHandler.seekTo only calls onFailed.
 */
interface DLNASeekToEventListener {
    fun onSuccess(result: Long?)
    fun onFailed(msg: String?)
}

interface DLNAStopEventListener {
    fun onSuccess(result: Void?)
    fun onFailed(msg: String?)
}

/**
 * DLNACastHandler.registerDeviceListener adds each listener once, and searchDevice calls none of
 * these methods.
 */
interface OnCastMediaDeviceRegistryListener {
    fun onDeviceAdded(device: CastMediaDevice)
    fun onDeviceRemoved(device: CastMediaDevice)
    fun onDeviceUpdated(device: CastMediaDevice)
}
