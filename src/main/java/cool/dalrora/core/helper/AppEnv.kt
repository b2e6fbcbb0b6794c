/*
 * Lists the backend environments the app can target, each with a display name, a base server URL
 * and a request path that defaults to "/xserver". Only Mock overrides that path. Being Parcelable,
 * a value can travel in bundles and intents.
 */
package cool.dalrora.core.helper

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class AppEnv(val serverName: String, val serverUrl: String, val path: String = "/xserver") :
    Parcelable {
    /**
     * 开发环境
     */
    Dev(
        "开发",
        "https://dev.server.example"

    ),

    /**
     * mock环境
     */
    Mock(
        "Mock",
        "http://203.0.113.10:4523",
        "/mock/1009332"
    ),

    /**
     * APP生产环境
     */
    Pro(
        "生产",
        "https://api.server.example"
    ),

    /**
     * 预发环境
     */
    Pre(
        "预发布",
        "https://stage.server.example"
    );

}
