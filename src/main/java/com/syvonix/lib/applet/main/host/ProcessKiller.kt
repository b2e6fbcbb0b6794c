/*
 * When run, kills the current process by signalling its own pid.
 */
package com.syvonix.lib.applet.main.host

import android.os.Process

internal object ProcessKiller : Runnable {
    override fun run() {
        Process.killProcess(Process.myPid())
    }

}
