@file:JvmName("ThreadUtilsKt")

package com.syvonix.lib.applet.utils

/** Runs block on the UI thread; see ThreadUtils.runOnUiThread. */
fun runOnUiThread(block: () -> Unit) = ThreadUtils.runOnUiThread(block)
