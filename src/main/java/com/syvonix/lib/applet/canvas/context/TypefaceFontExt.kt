/*
 * The font-size command's form of TypefaceFont.withTextSize.
 */
package com.syvonix.lib.applet.canvas.context

import com.syvonix.lib.applet.canvas.text.CanvasTextState

fun CanvasTextState.TypefaceFont.withSize(textSize: Float): CanvasTextState.TypefaceFont = withTextSize(textSize)
