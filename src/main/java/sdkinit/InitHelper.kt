/*
 * Legacy SDK set-up hook run by SdkInitTask after the main startup chain. Every SDK the app starts
 * is already set up by the tasks of startuptasks/, so there is nothing left for it to do.
 */
package sdkinit

import android.content.Context

object InitHelper {

    @JvmStatic
    fun initialize(context: Context) {
    }
}
