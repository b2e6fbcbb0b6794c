/*
 * Maps the item at a position to a Kotlin KClass of the delegate that shows it.
 */
package cool.dingstock.appbase.adapter.multiadapter.core

import kotlin.reflect.KClass

/**
 * 实现将类索引链接到真实类
 */
interface KotlinClassLinker<T> {

    fun linkKotlinClass(position: Int, item: T): KClass<out ItemViewDelegate<T, *>>

}
