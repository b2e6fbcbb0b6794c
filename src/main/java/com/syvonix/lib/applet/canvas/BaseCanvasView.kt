/*
 * A view that is a canvas of the page; buildBinding makes the script object describing it from
 * its @BindingField fields.
 */
package com.syvonix.lib.applet.canvas

import android.content.Context
import android.view.View
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object
import com.syvonix.lib.applet.canvas2.bridge.JsObjectBinder

abstract class BaseCanvasView(context: Context) : View(context) {

    open fun buildBinding(v8: V8): V8Object {
        return V8Object(v8).also { JsObjectBinder.bind(it, this) }
    }
}
