/*
 * Page model holding one name whose isPageReady always returns false, whatever the name.
 */
package pagemodel

import cool.dalrora.lib.base.IPageModel

data class BaseTestData(val name: String) : IPageModel {
    override fun isPageReady(): Boolean = false
}
