/*
 * A request to remove the cover view with this id.
 */
package com.syvonix.lib.applet.page.components.coverview.model

class RemoveParams(var viewId: String? = null)
