/*
 * Holds one mutable string, the flash state, as a data-class parameter object.
 */
package com.syvonix.lib.applet.model

data class CameraHideParams(
        /**
         * 闪光灯的状态
         */
        var flash: String
)
