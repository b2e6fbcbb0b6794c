/*
 * An object whose @BindingField fields are mirrored into a script object; getCareForFieldKeys
 * names the keys whose changes the object wants to hear about.
 */
package com.syvonix.lib.applet.canvas2.binding

interface Bindable {

    fun getCareForFieldKeys(): Array<String> = emptyArray()
}
