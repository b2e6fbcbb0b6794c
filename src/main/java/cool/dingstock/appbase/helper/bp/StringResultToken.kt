/*
 * Carries the full generic type BaseResult<String> for Gson, which type erasure would otherwise
 * lose.
 */
package cool.dingstock.appbase.helper.bp

import com.google.gson.reflect.TypeToken

import cool.dingstock.appbase.entity.bean.base.BaseResult

class StringResultToken: TypeToken<BaseResult<String>>()
