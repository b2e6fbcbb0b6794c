/*
 * Contract for components that reload their data when refresh is called.
 */
package cool.dalrora.lib.fetch

interface IDataFetcher {
    fun refresh()
}
