/*
 * Shows the swipe-refresh spinner only while the refresh load is Loading, so NotLoading and Error
 * both hide it.
 */
package com.telmelix.icescream.viewkoffa

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class RefreshStateCollector(private val activity: SearchActivitykoffa){
  suspend operator fun invoke(loadStates: CombinedLoadStates){
    activity.binding.swipeRefresh.isRefreshing = loadStates.refresh is LoadState.Loading
  }
}
