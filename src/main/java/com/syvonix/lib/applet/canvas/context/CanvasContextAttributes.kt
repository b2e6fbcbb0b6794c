/*
 * The attributes a canvas context was created with (getContextAttributes()); the 2D contexts here
 * take the defaults.
 */
package com.syvonix.lib.applet.canvas.context

class CanvasContextAttributes
