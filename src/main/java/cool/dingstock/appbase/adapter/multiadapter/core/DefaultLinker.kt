/*
 * Links every item, at any position, to the value 0.
 */
package cool.dingstock.appbase.adapter.multiadapter.core

class DefaultLinker<T>:Linker<T> {

    override fun link(position: Int, item: T): Int {
        return 0
    }
}
