/*
 * Carries a search result title string with its result Type, read through getter methods.
 */
package search.title

import cool.dingstock.search.fragment.search_result.SearchResultFragment

data class SearchResultTitleEntity(
    private val title: String,
    private val type: SearchResultFragment.Type,
) {
    fun getTitleString() = title
    fun getTypeValue() = type
}
