/*
 * Embedded text-editor widget that differs from BaseEmbeddedWidget only in building its editor
 * through the manager's secondary edit-text factory from the widget's data string.
 */
package com.syvonix.lib.applet.page.widget

import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.input.TextEditorEditText
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

class SecondaryEmbeddedWidget(
    pageCore: PageCore,
    params: Map<String, String>,
    widget: IEmbeddedWidget
) : BaseEmbeddedWidget(pageCore, params, widget) {

    override fun resolvePage(params: String): TextEditorEditText? {
        return textEditorManager.createSecondaryEditText(params)
    }
}
