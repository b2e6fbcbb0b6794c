/*
 * Plain-argument forms of helpers in RuntimeExtKt, for callers that pass the receiver as the first
 * argument.
 */
@file:JvmName("RuntimePlainKt")

package com.syvonix.lib.applet.modules.ext

import java.io.File

fun createDirIfMissing(dir: File?): Boolean = dir?.createDirIfMissing() ?: false

fun getFileExt(path: String?): String = path.getFileExt()

fun replaceAppletText(text: String?, appletText: String?): String = (text ?: "").replaceAppletText(appletText)

fun getExifRotation(file: File): Int = file.getExifRotation()

fun <T> forEachCopy(items: Collection<T>, action: (T) -> Unit) = items.forEachCopy(action)
