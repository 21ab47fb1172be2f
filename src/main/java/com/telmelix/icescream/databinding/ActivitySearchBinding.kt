/*
 * Builds the search screen in code: a single-line query box sits above a swipe-to-refresh list
 * that fills the remaining height.
 */
package com.telmelix.icescream.databinding

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ActivitySearchBinding(context: Context) {
  /**
   * The search IME action puts a search key on the keyboard, and that key fires the editor-action
   * listener the activity sets.
   */
  val query = EditText(context).apply { isSingleLine = true; imeOptions = EditorInfo.IME_ACTION_SEARCH }
  val results = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
  val swipeRefresh = SwipeRefreshLayout(context).apply { addView(results) }
  val root = LinearLayout(context).apply {
    orientation = LinearLayout.VERTICAL
    addView(query)
    addView(swipeRefresh, MATCH_PARENT, MATCH_PARENT)
  }
}
