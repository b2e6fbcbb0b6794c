/*
 * The registry of a MultiTypeAdapter: which delegate (and linker) serves which item class.
 */
package cool.dingstock.appbase.adapter.multiadapter.core

interface Types {
    val size: Int

    fun <T> register(type: Type<T>)

    fun unregister(clazz: Class<*>): Boolean

    /** Index of the entry serving the class (exact class first, then a supertype), or -1. */
    fun indexOf(clazz: Class<*>): Int

    fun <T> getType(position: Int): Type<T>
}
