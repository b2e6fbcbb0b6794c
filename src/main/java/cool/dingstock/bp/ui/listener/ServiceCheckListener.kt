/*
 * Single no-argument callback an implementer receives for a service check.
 */
package cool.dingstock.bp.ui.listener

interface ServiceCheckListener {
    fun onCheck()
}
