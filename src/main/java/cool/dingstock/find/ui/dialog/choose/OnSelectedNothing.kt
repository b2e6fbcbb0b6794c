/*
 * Callback interface whose onNothingSelected signals that no choice was made.
 */
package cool.dingstock.find.ui.dialog.choose

interface OnSelectedNothing {
    fun onNothingSelected()
}
