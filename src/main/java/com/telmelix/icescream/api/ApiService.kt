/*
 * Fetches each backend endpoint on the IO dispatcher and wraps the reply: a {"data": ...} JSON
 * body parsed to the requested type gives SuccessResponse, a blank body gives EmptyResponse, and
 * any thrown error gives ErrorResponse.
 */
package com.telmelix.icescream.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telmelix.icescream.api.response.*
import com.telmelix.icescream.modelkoffa.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL
import java.net.URLEncoder

class ApiService(private val baseUrl: String) {
  /**
   * Encoding keeps the query inside one parameter, so "ice cream" is sent as "ice+cream".
   */
  suspend fun search(query: String, page: Int) = get<List<Resource>>("search?query=${URLEncoder.encode(query, "UTF-8")}&page=$page")
  suspend fun checkApp() = get<ApkModel>("app")
  suspend fun tabConfig() = get<TabConfig>("tab")
  suspend fun adConfig() = get<List<AdModel>>("ads")
  suspend fun adRule() = get<AdRule>("rule")

  private suspend inline fun <reified T> get(path: String): ApiResponse<T> = withContext(Dispatchers.IO) {
    runCatching<ApiResponse<T>> {
      // The path is appended with no separator, so baseUrl must end with a slash.
      val body = URL(baseUrl + path).readText()
      if (body.isBlank()) EmptyResponse() else SuccessResponse(Gson().fromJson(body, object : TypeToken<BaseResponse<T>>() {}.type))
    }.getOrElse { ErrorResponse(it) }
  }
}
