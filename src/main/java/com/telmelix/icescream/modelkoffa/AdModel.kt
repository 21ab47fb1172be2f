/*
 * AdModel is a Room table keyed by id, while AdRule is not stored by Room.
 */
package com.telmelix.icescream.modelkoffa

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AdModel(@PrimaryKey val id: Int, val unitId: String)

data class AdRule(val interval: Int)
