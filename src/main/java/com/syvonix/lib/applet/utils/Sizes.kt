/*
 * Sizes the runtime passes around: in physical pixels (PhysicalSize, also named Size) and in
 * logical dp units (LogicSize, also named SizeF); the mutable kinds are filled in by layout
 * passes. x and y are the width and the height under the names the canvas code uses.
 */
package com.syvonix.lib.applet.utils

/** A size in physical pixels. */
open class PhysicalSize(width: Int, height: Int) {
    var width: Int = width
        protected set
    var height: Int = height
        protected set

    val x: Int get() = width
    val y: Int get() = height

    fun width(): Int = width
    fun height(): Int = height

    override fun equals(other: Any?): Boolean = other is PhysicalSize && other.width == width && other.height == height
    override fun hashCode(): Int = 31 * width + height
    override fun toString(): String = "${javaClass.simpleName}($width x $height)"
}

/** A size in logical units (dp). */
open class LogicSize(width: Float, height: Float) {
    var width: Float = width
        protected set
    var height: Float = height
        protected set

    val x: Float get() = width
    val y: Float get() = height

    fun width(): Float = width
    fun height(): Float = height

    override fun equals(other: Any?): Boolean = other is LogicSize && other.width == width && other.height == height
    override fun hashCode(): Int = 31 * width.hashCode() + height.hashCode()
    override fun toString(): String = "${javaClass.simpleName}($width x $height)"
}

/** A size in pixels that can be changed. */
class MutableSize(width: Int, height: Int) : PhysicalSize(width, height) {
    fun set(width: Int, height: Int) {
        this.width = width
        this.height = height
    }
}

/** A size in logical units that can be changed. */
class MutableSizeF(width: Float, height: Float) : LogicSize(width, height) {
    fun set(width: Float, height: Float) {
        this.width = width
        this.height = height
    }
}

/** A physical size under its short name. */
typealias Size = PhysicalSize

/** A logical size under its short name. */
typealias SizeF = LogicSize
