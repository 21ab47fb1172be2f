package com.telmelix.icescream.stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.telmelix.icescream.api.response.BaseResponse
import com.telmelix.icescream.modelkoffa.*
import java.net.InetSocketAddress
import java.net.URLDecoder

/** Stand-in for the app's backend: answers each API path with {"data": ...} from data it holds. */
class Backend(port: Int) {
  val server = HttpServer.create(InetSocketAddress("localhost", port), 0)

  init {
    answer("app") { ApkModel(7, "Ice Scream", "com.telmelix.icescream") }
    answer("tab") { TabConfig(listOf("Cones", "Cups")) }
    answer("ads") { listOf(AdModel(1, "banner"), AdModel(2, "video")) }
    answer("rule") { AdRule(3) }
    answer("search") { query -> listOf(Resource(1, "Vanilla cone", true), Resource(2, "Chocolate cup", false)).filter { it.name.contains(query, true) } }
  }

  private fun answer(path: String, data: (String) -> Any) = server.createContext("/$path") {
    val query = URLDecoder.decode(it.requestURI.rawQuery.orEmpty().substringAfter("query=").substringBefore("&"), "UTF-8")
    val body = Gson().toJson(BaseResponse(data(query))).toByteArray()
    it.sendResponseHeaders(200, body.size.toLong())
    it.responseBody.use { stream -> stream.write(body) }
  }
}
