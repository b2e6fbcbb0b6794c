package cool.dalrora.appbase.entity.bean.price

/**
 * 搜索条件中的鞋码数据
 */
data class SizeOptionBean (
    var name: String?, // 服饰
    var objectId: String?, // 2b14c9e241
    var sizes:List<String>?
)
