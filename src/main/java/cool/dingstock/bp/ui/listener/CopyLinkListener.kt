/*
 * Single no-argument callback an implementer receives for the copy-link action.
 */
package cool.dingstock.bp.ui.listener

interface CopyLinkListener {
    fun onCopyLink()
}
