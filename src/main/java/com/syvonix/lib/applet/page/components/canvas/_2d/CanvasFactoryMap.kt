/*
 * Holds the Canvas2DContext that every numbered factory function builds its steps against.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

internal class CanvasFactoryMap(val canvas2DContext: Canvas2DContext)
