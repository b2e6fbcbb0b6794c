/*
 * Extends ShowParams with a password flag and a soft-keyboard type string.
 */
package com.syvonix.lib.applet.model

data class ShowInputParams(
        /**
         * 是否是密码类型
         */
        val password: Boolean,

        /**
         * 软键盘输入类型
         */
        val type: String
) : ShowParams()
