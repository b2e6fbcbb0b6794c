/*
 * Gives Gson the full BaseResult<GoodDetailEntity> type so goods details deserialize with their
 * generic payload.
 */
package cool.dingstock.appbase.helper.bp

import com.google.gson.reflect.TypeToken

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity

class GoodDetailToken: TypeToken<BaseResult<GoodDetailEntity>>()
