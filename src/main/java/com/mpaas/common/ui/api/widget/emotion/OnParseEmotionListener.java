/*
 * Declares an empty interface with no methods to implement.
 */
package com.mpaas.common.ui.api.widget.emotion;

public interface OnParseEmotionListener {
}
