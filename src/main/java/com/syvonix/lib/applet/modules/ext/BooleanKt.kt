/*
 * Boolean checks that accept null, where null counts as neither true nor false.
 */
package com.syvonix.lib.applet.modules.ext

fun Boolean?.isFalse(): Boolean = this == false

fun Boolean?.isNotTrue(): Boolean = this != true

fun Boolean?.isNotFalse(): Boolean = this != false
