/*
 * Declares an empty interface; implementers provide no methods.
 */
package com.mpaas.common.ui.api.widget.font;

public interface TextSizeGearGetter {
}
