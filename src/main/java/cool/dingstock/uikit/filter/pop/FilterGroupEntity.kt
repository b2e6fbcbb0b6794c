/*
 * A named group of filter options, single choice by default.
 */
package cool.dingstock.uikit.filter.pop

data class FilterGroupEntity(
    val name: String,
    val children: MutableList<FilterChildEntity> = mutableListOf(),
    val id : String,
    var canMultipleChoice: Boolean = false,
)
