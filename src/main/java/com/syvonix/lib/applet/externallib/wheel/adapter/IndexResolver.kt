/*
 * Finds the position of an item in a wheel's adapter (-1 when absent), for adapters whose items
 * are matched in their own way.
 */
package com.syvonix.lib.applet.externallib.wheel.adapter

interface IndexResolver {
    fun resolveIndex(adapter: ArrayWheelAdapter<*>, item: Any?): Int
}
