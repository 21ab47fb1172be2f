/*
 * Turns repository search results into list items. It also keeps the resource last set through
 * initUnlockStatus, which onResultSelected clears.
 */
package com.telmelix.icescream.viewmodel

import androidx.lifecycle.ViewModel
import com.telmelix.icescream.modelkoffa.RawResourceDto
import com.telmelix.icescream.modelkoffa.Resource
import com.telmelix.icescream.repository.DataRepository
import com.telmelix.icescream.viewkoffa.adapter.viewholder.SearchResultViewHolder

class SearchViewModel(val repository: DataRepository) : ViewModel() {
  sealed class Event { class ResourceSelected(val resource: Resource) : Event() }

  var selected: Resource? = null

  suspend fun search(query: String) =
    repository.doSearch(query).map { SearchResultViewHolder(RawResourceDto(it.id, it.name, it.rewarded, false)) }

  fun onResultSelected() { selected = null }

  fun initUnlockStatus(event: Event.ResourceSelected) { selected = event.resource }

  /**
   * Mutates the given dto in place.
   */
  fun unlock(dto: RawResourceDto) { dto.unlocked = true }
}
