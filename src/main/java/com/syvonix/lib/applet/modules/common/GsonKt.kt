/*
 * The runtime's shared Gson instance, used to turn configs, app infos and results to and from
 * JSON. Classes (the handler and loading-page classes a FinAppConfig names) travel as their names.
 */
@file:JvmName("GsonKt")

package com.syvonix.lib.applet.modules.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

val gSon: Gson by lazy { GsonBuilder().registerTypeHierarchyAdapter(Class::class.java, ClassNameAdapter).create() }

private object ClassNameAdapter : TypeAdapter<Class<*>>() {
    override fun write(out: JsonWriter, value: Class<*>?) {
        if (value == null) out.nullValue() else out.value(value.name)
    }

    override fun read(reader: JsonReader): Class<*>? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return try {
            Class.forName(reader.nextString())
        } catch (e: ClassNotFoundException) {
            null
        }
    }
}
