/*
 * Each build type carries an Int code, Release 0 through Pre 2.
 */
package cool.dingstock.appbase.router.handler

import androidx.annotation.Keep

@Keep
enum class WXMiniProgramType(val value: Int) {
    // 正式版
    Release(0),
    // 测试版
    Test(1),

    //体验版
    Pre(2)
}
