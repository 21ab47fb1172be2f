/*
 * A paged list item holding one dto; Row is the actual view holder.
 */
package com.telmelix.icescream.viewkoffa.adapter.viewholder

import com.telmelix.icescream.modelkoffa.RawResourceDto

class SearchResultViewHolder(val dto: RawResourceDto)
