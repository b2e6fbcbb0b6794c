/*
 * Update of an <input> editor.
 */
package com.syvonix.lib.applet.model

class UpdateInputParams : UpdateParams()
