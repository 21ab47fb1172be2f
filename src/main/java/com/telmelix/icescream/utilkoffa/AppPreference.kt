/*
 * Wraps the "app_pref" shared preferences; tabConfig parses the JSON saved under APP_CONFIG and
 * gives null when nothing is saved there.
 */
package com.telmelix.icescream.utilkoffa

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.telmelix.icescream.modelkoffa.TabConfig

class AppPreference(context: Context) {
  val preferences: SharedPreferences = context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
  /**
   * A single editor is shared, and its changes persist only after apply or commit.
   */
  val editor: SharedPreferences.Editor = preferences.edit()

  fun tabConfig(): TabConfig? = preferences.getString("APP_CONFIG", null)?.let { Gson().fromJson(it, TabConfig::class.java) }
}
