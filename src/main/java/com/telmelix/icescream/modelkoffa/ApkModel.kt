/*
 * Plain classes that Gson fills by field name from the "app" and "tab" replies.
 */
package com.telmelix.icescream.modelkoffa

data class ApkModel(val id: Int, val name: String, val appId: String)

data class TabConfig(val tabs: List<String>)
