/*
 * Holds a canvas's width and height as strings through the SizeStyle interface; both fields are
 * marked for binding and have private setters, so outside code cannot assign them directly. Each
 * change is reported to onStyleChange with the key "width" or "height".
 */
package com.syvonix.lib.applet.canvas2

import com.syvonix.lib.applet.canvas.style.SizeStyle
import com.syvonix.lib.applet.canvas2.binding.Bindable
import com.syvonix.lib.applet.canvas2.binding.annotation.BindingField

class CanvasStyle(private val onStyleChange: (CanvasStyle, String) -> Unit) :
    SizeStyle,
    Bindable {

    @field:BindingField(binding = true)
    override var width: String = ""
        private set(value) {
            field = value
            onStyleChange(this, "width")
        }

    @field:BindingField(binding = true)
    override var height: String = ""
        private set(value) {
            field = value
            onStyleChange(this, "height")
        }

    companion object
}
