/*
 * Passes both container dimensions unchanged to the ScaleLayoutApplier, which does all of the
 * sizing.
 */
package com.syvonix.lib.applet.adaptive.scale

/**
 * 布局计算转发类
 */
internal class ScaleLayoutForwarder(
    private val applier: ScaleLayoutApplier
) {

    fun applySize(
        containerHeight: Int,
        containerWidth: Int
    ) {
        applier.applySize(containerHeight, containerWidth)
    }
}
