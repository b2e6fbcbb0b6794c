/*
 * Finds the current process name, first from ActivityManager's running processes and then from
 * /proc, caching the first non-empty result, and uses it to decide whether this is the app's main
 * process.
 */
package cool.dingstock.launch.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.text.TextUtils

import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader

object Utils {

    // Reads the current process name from /proc/<pid>/cmdline
    private fun readCmdline():String?{
        var reader : BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(FileInputStream("/proc/"+ Process.myPid()+"/cmdline"),"iso-8859-1"))
            val builder = StringBuilder()
            var c=0
            // Stops at the first NUL byte (read returns 0) or at end of stream (-1), so only the
            // first argument, the process name, is kept.
            while (reader.read().also { c = it } > 0) {
                builder.append(c.toChar())
            }
            return builder.toString()
        }catch (e:Throwable){

        }finally {
            try {
                reader?.close()
            }catch (e:Exception){}
        }
        return null
    }


    private var cachedProcessName: String? = null

    fun getProcessName(context: Context): String? {
        // An empty or null cache counts as missing, so a failed lookup is retried on the next
        // call.
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName
        }
        try {
            val pid = Process.myPid()
            val am =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (process in am.runningAppProcesses) {
                if (process.pid == pid) {
                    cachedProcessName = process.processName
                    return cachedProcessName
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Not found via ActivityManager, fall back to /proc
        cachedProcessName = readCmdline()
        return cachedProcessName
    }

    fun isMainProcess(context: Context): Boolean {
        val processName = getProcessName(context)
        // A name with a colon is a secondary process; otherwise it must equal the package name,
        // e.g. package com.x with process com.x:push gives false.
        return if (processName != null && processName.contains(":")) false else processName != null && processName == context.packageName
    }
}
