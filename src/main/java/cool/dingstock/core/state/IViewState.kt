/*
 * Lets a view bind its state provider and optionally set up a Loader.
 */
package cool.dingstock.core.state

import cool.dalrora.core.loader.Loader

interface IViewState {
    fun bindStateProvider() : IStateProvider

    fun setupController(): Loader?

}
