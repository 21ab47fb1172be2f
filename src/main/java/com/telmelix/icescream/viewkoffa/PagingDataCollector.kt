/*
 * Submits a fixed list of view holders to the activity's adapter as a single static PagingData,
 * with no further page loading.
 */
package com.telmelix.icescream.viewkoffa

import androidx.paging.PagingData
import com.telmelix.icescream.viewkoffa.adapter.viewholder.SearchResultViewHolder

class PagingDataCollector(private val activity: SearchActivitykoffa,
                          private val items: List<SearchResultViewHolder>
) {
  suspend fun collect() {
    activity.adapter.submitData(PagingData.from(items))
  }
}
