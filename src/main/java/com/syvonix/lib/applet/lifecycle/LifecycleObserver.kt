package com.syvonix.lib.applet.lifecycle

/** Told about each lifecycle event of the screen it observes; every method does nothing by default. */
interface LifecycleObserver {
    fun onCreate() {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}
}
