/*
 * Where a tag's icon sits next to its text (TagItemView.setConfig).
 */
package com.view.text.config

enum class Orientation {
    LEFT, RIGHT, TOP, BOTTOM
}
