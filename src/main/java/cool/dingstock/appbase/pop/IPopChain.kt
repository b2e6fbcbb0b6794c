/*
 * Declares a single close callback for members of the popup chain.
 */
package cool.dingstock.appbase.pop

interface IPopChain {
    fun onClose()
}
