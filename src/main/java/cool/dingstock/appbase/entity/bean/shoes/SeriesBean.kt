/*
 * The series page: brands and sections.
 */
package cool.dingstock.appbase.entity.bean.shoes

data class SeriesBean(
    var brands: ArrayList<BrandBean>? = null,
    var sections: ArrayList<Section> = arrayListOf(),
)
