/*
 * Holds a weak reference to the receiver passed into submitTask's task block.
 */
package com.syvonix.lib.applet.modules.ext

import java.lang.ref.WeakReference

class WeakTaskContext<out T> internal constructor(val weakRef: WeakReference<@UnsafeVariance T>)
