/*
 * Response holding an apiServer value, a total count and a list of entries, each with a user id,
 * an applet id, a name, a logo and a create_time.
 */
package com.syvonix.lib.applet.modules.favorite.resp

data class FavoriteAppletListResp(

        val apiServer: String,

        val total: Int,

        val list: List<Data>
) {

    /**
     * Being inner, each Data keeps a reference to its enclosing response and cannot be built
     * without one.
     */
    inner class Data(
            /**
             * 当前用户id
             */
            val currentUserId: String,
            /**
             * 小程序appId
             */
            val appId: String,
            /**
             * 小程序名称
             */
            val name: String,
            /**
             * 小程序logo
             */
            val logo: String,
            /**
             * 收藏时间
             */
            val create_time: Long
    )


}
