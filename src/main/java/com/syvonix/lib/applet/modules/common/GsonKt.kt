/*
 * The runtime's shared Gson instance, used to turn configs, app infos and results to and from
 * JSON.
 */
@file:JvmName("GsonKt")

package com.syvonix.lib.applet.modules.common

import com.google.gson.Gson

val gSon: Gson by lazy { Gson() }
