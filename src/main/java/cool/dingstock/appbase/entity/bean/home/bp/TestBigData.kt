/*
 * One timing test line: the test, its index and whether it was the fastest.
 */
package cool.dingstock.appbase.entity.bean.home.bp

data class TestBigData(
    var data: TestTimeEntity,
    /** The run's index (-1: the placeholder shown before the first run). */
    var pos: Int = 0,
    /** The run failed (a negative delay). */
    var err: Boolean = false,
)
