@file:JvmName("GsonProviderKt")

package com.syvonix.lib.applet.modules.common

import com.google.gson.Gson

/** The shared Gson instance (same as gSon). */
fun getGSon(): Gson = gSon
