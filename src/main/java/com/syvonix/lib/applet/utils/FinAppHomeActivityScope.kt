/*
 * One object per applet screen (FinAppHomeActivity), dropped when that screen is destroyed.
 */
package com.syvonix.lib.applet.utils

class FinAppHomeActivityScope<T>(type: Class<T>? = null) : ActivityScope<T>(type)
