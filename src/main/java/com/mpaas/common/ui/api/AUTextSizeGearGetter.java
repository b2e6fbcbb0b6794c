/*
 * Declares an empty interface with no methods, stored statically by AntUIHelper.
 */
package com.mpaas.common.ui.api;

public interface AUTextSizeGearGetter {
}
