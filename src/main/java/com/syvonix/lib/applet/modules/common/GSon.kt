package com.syvonix.lib.applet.modules.common

import com.google.gson.Gson

/** The shared Gson instance under the name some callers use: GSon.fromJson(...). */
object GSon {
    @JvmStatic
    fun toJson(src: Any?): String = gSon.toJson(src)

    @JvmStatic
    fun <T> fromJson(json: String?, classOfT: Class<T>): T = gSon.fromJson(json, classOfT)

    @JvmStatic
    fun <T> fromJson(json: String?, typeOfT: java.lang.reflect.Type): T = gSon.fromJson(json, typeOfT)

    @JvmStatic
    fun get(): Gson = gSon
}
