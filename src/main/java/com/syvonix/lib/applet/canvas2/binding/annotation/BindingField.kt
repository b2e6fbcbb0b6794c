/*
 * Marks a field that JsObjectBinder copies into the script object; binding = true also keeps it
 * in step when it changes.
 */
package com.syvonix.lib.applet.canvas2.binding.annotation

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class BindingField(val binding: Boolean = false)
