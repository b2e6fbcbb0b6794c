/*
 * What a BottomSheetLayout does to the screen's content while a sheet is shown over it: moves or
 * changes the content view, and says how dark the dim layer over the content is (0 = none).
 */
package cool.dingstock.uikit.bottomsheet

import android.view.View

interface ViewTransformer {

    fun transformView(
        translation: Float,
        maxTranslation: Float,
        peekedTranslation: Float,
        parent: BottomSheetLayout?,
        view: View?
    )

    fun getDimAlpha(
        translation: Float,
        maxTranslation: Float,
        peekedTranslation: Float,
        parent: BottomSheetLayout?,
        view: View?
    ): Float
}
