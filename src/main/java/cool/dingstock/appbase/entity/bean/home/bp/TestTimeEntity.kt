/*
 * The label and result of one timing test.
 */
package cool.dingstock.appbase.entity.bean.home.bp

data class TestTimeEntity(
    var counts: String = "",
    var statusValue: String = "",
)
