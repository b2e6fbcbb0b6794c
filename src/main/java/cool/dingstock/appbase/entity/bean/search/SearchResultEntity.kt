/*
 * The result of a search: the posts, sneakers, users and talks found.
 */
package cool.dingstock.appbase.entity.bean.search

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity
import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import cool.dingstock.lib_base.entity.bean.home.HomeProduct

data class SearchResultEntity(
    var post: ArrayList<CircleDynamicBean>? = null,
    var product: ArrayList<HomeProduct>? = null,
    var user: ArrayList<AccountInfoBriefEntity>? = null,
    var talk: ArrayList<TalkTopicEntity>? = null,
)
