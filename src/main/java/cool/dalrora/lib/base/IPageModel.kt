/*
 * Single-method contract where implementers return a readiness flag for loading data.
 */
package cool.dalrora.lib.base

interface IPageModel {

    /**
     * 页面是否已可以加载数据
     */
     fun isPageReady():Boolean
}
