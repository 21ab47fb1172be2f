/*
 * Opens the private page_pref preferences file and keeps a single editor on it, which
 * DataRepository.refresh clears.
 */
package com.telmelix.icescream.repository

import android.content.Context
import android.content.SharedPreferences

class PagePreferences(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences(
        "page_pref",
        Context.MODE_PRIVATE
    )
    val editor: SharedPreferences.Editor = preferences.edit()

}
