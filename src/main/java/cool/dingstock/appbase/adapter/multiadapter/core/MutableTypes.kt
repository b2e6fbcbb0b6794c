/*
 * Keeps the registered Type entries in registration order. Lookup first looks for an entry whose
 * class is exactly the given one, then for the first entry whose class is a supertype. Duplicate
 * registrations are all kept, so the earliest one wins a lookup. unregister removes every entry
 * for a class.
 */
package cool.dingstock.appbase.adapter.multiadapter.core

/**
 * capacity only sets the starting size of the default ArrayList when no list is passed in.
 */
class MutableTypes internal constructor(
        private val capacity: Int = 0,
        private val types: MutableList<Type<*>> = ArrayList(capacity)
) : Types {

    override val size: Int
        get() = types.size

    override fun unregister(clazz: Class<*>): Boolean {
        return types.removeAll { it.clazz == clazz }
    }

    override fun <T> register(type: Type<T>) {
        types.add(type)
    }

    override fun indexOf(clazz: Class<*>): Int {
        // For example, with entries [Any, String], indexOf(String) returns 1 from this exact
        // match, not 0 from the supertype pass.
        types.indexOfFirst { it.clazz == clazz }
                .takeIf { it != -1 }
                ?.also { return it }

        types.forEachIndexed { index, typeWrapper ->
            if (typeWrapper.clazz.isAssignableFrom(clazz)) return index
        }


        // -1 means neither an exact nor a supertype match was found.
        return -1
    }

    override fun <T> getType(position: Int): Type<T> {
        // This is an unchecked cast, so the caller picks T. A position outside 0 until size throws
        // IndexOutOfBoundsException.
        return types[position] as Type<T>
    }
}
