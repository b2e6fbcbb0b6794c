/*
 * Keeps a single application Context in a lateinit field.
 */
package com.core

import android.content.Context

object XUtil {
    private lateinit var application: Context
}
