/*
 * Gson maps these two nullable package settings from same-named JSON keys, and an absent key
 * leaves the field null.
 */
package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

data class PackageConfig(
        @SerializedName("isLazyLoading") val isLazyLoading: Boolean?,
        @SerializedName("entryPagePath") val entryPagePath: String?
)
