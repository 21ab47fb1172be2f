/*
 * The three outcomes of an API call; BaseResponse mirrors the {"data": ...} envelope that the JSON
 * body is parsed into.
 */
package com.telmelix.icescream.api.response

sealed class ApiResponse<T>
class SuccessResponse<T>(val body: BaseResponse<T>) : ApiResponse<T>()
class EmptyResponse<T> : ApiResponse<T>()
class ErrorResponse<T>(val throwable: Throwable) : ApiResponse<T>()
class BaseResponse<T>(val data: T)
