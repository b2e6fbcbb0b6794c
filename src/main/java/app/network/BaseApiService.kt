/*
 * Builds a Retrofit service from the first type argument of the subclass's generic superclass. It
 * also offers helpers that turn JSON text or collected parameters into application/json request
 * bodies. RequestParams gathers key-value pairs, storing a nested RequestParams as its map, and
 * serialises them with Gson.
 */
package app.network

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import javax.inject.Inject

/**
 * 网络 API 服务基类：按子类的泛型参数创建 Retrofit 接口
 */
open class BaseApiService<T> @Inject constructor(retrofit: Retrofit) {
    // 通过反射获取泛型类型，然后创建对应的service对象
    val service: T = retrofit.create((javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0) as? Class<T>)

    fun createJsonBody(json: String): RequestBody {
        return json.toRequestBody("application/json".toMediaType())
    }


    class RequestParams {
        private val params = HashMap<String, Any?>()
        constructor()
        constructor(map: Map<String, Any?>) {
            params.putAll(map)
        }

        /**
         * Nesting stores the other object's live map, so later changes to that object still show
         * up in this one's JSON.
         */
        fun put(key: String, o: Any?): RequestParams {
            if (o is RequestParams) {
                params[key] = o.getParams()
            } else {
                params[key] = o
            }
            return this
        }

        fun getParams(): HashMap<String, Any?> = params

        fun toJson(): String = Gson().toJson(params)

        fun toRequestBody(): RequestBody = toJson().toRequestBody("application/json".toMediaType())
    }
}
