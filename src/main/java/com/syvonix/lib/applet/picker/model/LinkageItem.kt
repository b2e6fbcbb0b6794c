/*
 * One node of a picker tree: a label with its own mutable child list.
 */
package com.syvonix.lib.applet.picker.model

class LinkageItem(
    val name: String,
    val subLevelList: MutableList<LinkageItem> = mutableListOf()
)
