/*
 * Holds the one MineComponent of the mine part, built by Dagger the first time it is read.
 */
package cool.dingstock.mine.dagger

import cool.dalrora.mine.dagger.DaggerMineComponent
import cool.dalrora.mine.dagger.MineComponent

object MineApiHelper {
    val component: MineComponent by lazy {
        DaggerMineComponent.create()
    }
}
