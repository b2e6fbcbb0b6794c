/*
 * Copies an object's @BindingField fields into a script object under the field names: strings,
 * numbers and booleans as values, Bindable fields as nested objects.
 */
package com.syvonix.lib.applet.canvas2.bridge

import com.eclipsesource.v8.V8Object
import com.syvonix.lib.applet.canvas2.binding.Bindable
import com.syvonix.lib.applet.canvas2.binding.annotation.BindingField

object JsObjectBinder {

    /**
     * Walks from the object's class up through its superclasses, stopping before Any, so annotated
     * fields from superclasses are copied too, after the subclass's own.
     */
    fun bind(target: V8Object, source: Any) {
        var type: Class<*>? = source.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (field.getAnnotation(BindingField::class.java) == null) continue
                // Private fields are made accessible before they are read.
                field.isAccessible = true
                val name = field.name
                // Int is tested before Number, so ints stay integers. Other numbers, such as Long
                // or Float, become doubles, and nulls and other types are skipped.
                when (val value = field.get(source)) {
                    is String -> target.add(name, value)
                    is Int -> target.add(name, value)
                    is Boolean -> target.add(name, value)
                    is Number -> target.add(name, value.toDouble())
                    is Bindable -> {
                        // The nested object is created in the same runtime and filled recursively.
                        // finally closes this handle even when binding or adding it fails.
                        val child = V8Object(target.runtime)
                        try {
                            bind(child, value)
                            target.add(name, child)
                        } finally {
                            child.close()
                        }
                    }
                }
            }
            type = type.superclass
        }
    }
}
