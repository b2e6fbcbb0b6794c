/*
 * The series page of a brand: brands, the brand's header picture and its series by section.
 */
package cool.dingstock.appbase.entity.bean.shoes

data class SeriesBean(
    var brands: ArrayList<BrandBean>? = null,
    var sections: ArrayList<Section> = arrayListOf(),
    var header: SeriesHeader = SeriesHeader(),
)
