/*
 * Maps a menu item from JSON via Gson, with each JSON key naming its matching field.
 */
package com.syvonix.lib.applet.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an absent key arrives as null and callers must check isBuiltin and
 * the rest before use.
 */
data class FetchMenuInfoItem(
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("darkImage")
        val darkImage: String?,
        @SerializedName("isBuiltin")
        val isBuiltin: Boolean?)
