/*
 * Dagger component over NetworkModule that injects SearchResultModel and SearchResultFragment;
 * Singleton scopes bindings to one component instance, which SearchApiHelper shares.
 */
package cool.dingstock.search.dagger

import api.NetworkModule
import cool.dingstock.search.fragment.search_result.SearchResultFragment
import cool.dingstock.search.fragment.search_result.SearchResultModel
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [NetworkModule::class])
interface SearchComponent {

    fun injectModel(model: SearchResultModel)

    /**
     * Fragment
     */
    fun injectFragment(fragment: SearchResultFragment)

}
