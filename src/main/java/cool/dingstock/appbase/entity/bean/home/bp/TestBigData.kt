/*
 * One timing test line: the test, its index and whether it was the fastest.
 */
package cool.dingstock.appbase.entity.bean.home.bp

data class TestBigData(
    var entity: TestTimeEntity,
    var index: Int = 0,
    var isBest: Boolean = false,
)
