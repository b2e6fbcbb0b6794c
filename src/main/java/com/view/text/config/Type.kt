/*
 * What a tag shows: text only, text with an icon, or an icon only (TagItemView.setConfig).
 */
package com.view.text.config

enum class Type {
    TEXT, TEXT_IMAGE, IMAGE
}
