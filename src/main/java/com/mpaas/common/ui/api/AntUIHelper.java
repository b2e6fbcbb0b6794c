/*
 * Holds one process-wide text-size gear getter in a public static field, replaced by each setter
 * call.
 */
package com.mpaas.common.ui.api;

public class AntUIHelper {
    public static AUTextSizeGearGetter textSizeGearGetter;

    public static void setTextSizeGearGetter(AUTextSizeGearGetter _textSizeGearGetter) {
        textSizeGearGetter = _textSizeGearGetter;
    }
}
