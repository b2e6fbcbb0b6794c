/*
 * Builds a fill-style draw step: the builder turns the raw arguments into a Style, onDraw applies
 * it to the paint as the fill, and onRecycle releases it.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.page.components.canvas._2d.style.Style
import org.json.JSONArray

internal class FillStyleDrawFactory(private val owner: PaintFactoryMap) : (String, JSONArray) -> DrawStep {

    override operator fun invoke(method: String, data: JSONArray): DrawStep {
        // Style.create receives the whole argument array and the owner, so the parsing of the
        // style is done there. The recycle hook lets the Style free what it holds once the step is
        // no longer used.
        return Canvas2DContext.CreateExtraAction.builder { Style.create(owner.owner, data) }
            .onDraw { _, paint, style -> style.setFillStyle(owner.owner.context, paint) }
            .onRecycle { it.recycle() }
            .createStep(owner.owner)
    }
}
