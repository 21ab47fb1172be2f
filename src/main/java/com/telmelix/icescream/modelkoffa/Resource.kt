/*
 * Resource is the stored result and is Serializable, so it can travel in an Intent extra;
 * RawResourceDto adds a mutable unlocked flag for display, and toModel drops that flag again.
 */
package com.telmelix.icescream.modelkoffa

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class Resource(@PrimaryKey val id: Int, val name: String, val rewarded: Boolean) : Serializable {
  fun resourceProperties() = ResourceProperties(id)
}

@Entity
data class ResourceProperties(@PrimaryKey val resourceId: Int)

data class RawResourceDto(val id: Int, val name: String, val rewarded: Boolean, var unlocked: Boolean) {
  fun toModel() = Resource(id, name, rewarded)
}
