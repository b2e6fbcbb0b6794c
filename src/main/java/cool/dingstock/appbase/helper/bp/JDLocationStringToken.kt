/*
 * Captures BaseResult<String> for Gson; JDLocationCallback uses it to parse location results.
 */
package cool.dingstock.appbase.helper.bp

import com.google.gson.reflect.TypeToken

import cool.dingstock.appbase.entity.bean.base.BaseResult

class JDLocationStringToken: TypeToken<BaseResult<String>>()
