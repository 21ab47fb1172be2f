/*
 * Paged RecyclerView adapter whose items are SearchResultViewHolder wrappers and whose rows are
 * padded TextViews; binding shows the name, dims locked rows and sends taps to onClick.
 */
package com.telmelix.icescream.viewkoffa.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telmelix.icescream.modelkoffa.RawResourceDto
import com.telmelix.icescream.viewkoffa.adapter.viewholder.SearchResultViewHolder

class SearchResultAdapter(private val onClick: (RawResourceDto) -> Unit) :
  PagingDataAdapter<SearchResultViewHolder, SearchResultAdapter.Row>(Diff) {
  class Row(val text: TextView) : RecyclerView.ViewHolder(text)

  object Diff : DiffUtil.ItemCallback<SearchResultViewHolder>() {
    override fun areItemsTheSame(old: SearchResultViewHolder, new: SearchResultViewHolder) = old.dto.id == new.dto.id
    override fun areContentsTheSame(old: SearchResultViewHolder, new: SearchResultViewHolder) = old.dto == new.dto
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context).apply { setPadding(32, 32, 32, 32) })

  override fun onBindViewHolder(holder: Row, position: Int) {
    val dto = getItem(position)!!.dto
    holder.text.text = dto.name
    // A row is dimmed only when it is rewarded and still locked: rewarded=true with unlocked=false
    // gives 0.5, while a free or unlocked row gives 1.
    holder.text.alpha = if (dto.rewarded && !dto.unlocked) 0.5f else 1f
    holder.text.setOnClickListener { onClick(dto) }
  }

  /**
   * Rebinds every row, which redraws a dto whose unlocked flag was changed in place, because no
   * new item reaches the diff.
   */
  fun redrawRows() = notifyDataSetChanged()
}
