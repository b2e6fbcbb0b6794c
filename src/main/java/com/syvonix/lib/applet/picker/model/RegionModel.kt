/*
 * Holds the province, city and area tree that Gson reads from short JSON keys, with each level
 * nested in the one above. Every field has a default, so absent keys leave empty strings and lists
 * rather than nulls.
 */
package com.syvonix.lib.applet.picker.model

import com.google.gson.annotations.SerializedName

/**
 * ================================================
 *
 * 描述：省市区级联模型
 *
 * ================================================
 */
data class RegionModel(
    @SerializedName("n")
    val name: String = "",
    @SerializedName("pc")
    val postalCode: String = "",
    @SerializedName("ac")
    val areaCode: String = "",
    @SerializedName("c")
    val city: List<City> = arrayListOf()
) {

    /**
     * Builds fresh City and Area objects and lists at every level instead of sharing them with
     * this tree. Only the immutable strings are reused.
     */
    fun deepCopy() = RegionModel(name, postalCode, areaCode, city.map { it.deepCopy() })

    data class City(
        @SerializedName("n")
        val name: String = "",
        @SerializedName("pc")
        val postalCode: String = "",
        @SerializedName("ac")
        val areaCode: String = "",
        @SerializedName("a")
        val area: List<Area> = arrayListOf()
    ) {

        fun deepCopy() = City(name, postalCode, areaCode, area.map { it.deepCopy() })

        data class Area(
            @SerializedName("n")
            val name: String = "",
            @SerializedName("pc")
            val postalCode: String = "",
            @SerializedName("ac")
            val areaCode: String = ""
        ) {

            fun deepCopy() = Area(name, postalCode, areaCode)
        }
    }


}
