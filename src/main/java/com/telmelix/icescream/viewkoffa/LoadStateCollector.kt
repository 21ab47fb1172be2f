/*
 * Passes each load state from the adapter to a new RefreshStateCollector; collectLatest cancels
 * unfinished handling once a newer state arrives.
 */
package com.telmelix.icescream.viewkoffa

import kotlinx.coroutines.flow.collectLatest

class LoadStateCollector(private val activity: SearchActivitykoffa){
  suspend fun collect(){
    activity.adapter.loadStateFlow.collectLatest { RefreshStateCollector(activity)(it) }
  }
}
