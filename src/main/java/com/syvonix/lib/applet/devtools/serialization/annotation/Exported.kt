/*
 * Marks a devtools message field that is written when the message is serialized.
 */
package com.syvonix.lib.applet.devtools.serialization.annotation

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exported
