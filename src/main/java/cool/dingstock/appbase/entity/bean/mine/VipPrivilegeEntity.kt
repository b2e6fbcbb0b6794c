/*
 * A VIP privilege: names, pictures and links.
 */
package cool.dingstock.appbase.entity.bean.mine

/**
 * A privilege's names, corner icon and links, plus the picture and link it shows on the user page;
 * all nullable.
 */
data class VipPrivilegeEntity(
    var name: String? = null,
    var title: String? = null,
    var cornerIcon: String? = null,
    var categoryUrl: String? = null,
    var detailUrl: String? = null,
    var userPageImageUrl: String? = null,
    var userPageForwardUrl: String? = null,
)
