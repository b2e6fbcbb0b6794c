package com.syvonix.lib.applet.lifecycle

/** A LifecycleObserver to subclass when only some events matter. */
abstract class LifecycleObserverAdapter : LifecycleObserver
