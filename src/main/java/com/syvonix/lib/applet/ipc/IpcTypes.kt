package com.syvonix.lib.applet.ipc

/** The channel to the main process, under the name some callers use. */
typealias IpcChannel = AppletIpcChannel

/** The answer of a channel call, under the name some callers use. */
typealias IpcCallback = IpcCallbackBase
