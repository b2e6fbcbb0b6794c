/*
 * An API module that answers its events through handlers by name (see ApiRegistry).
 */
package com.syvonix.lib.applet.interfaces.inner

import com.syvonix.lib.applet.interfaces.invoke.ApiRegistry

typealias IApiInner = ApiRegistry
