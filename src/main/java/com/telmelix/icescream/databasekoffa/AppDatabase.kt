/*
 * Room schema and DAOs for search resources, their properties and ad units; every DAO method is a
 * suspend function, so each call must run inside a coroutine.
 */
package com.telmelix.icescream.databasekoffa

import androidx.room.*
import com.telmelix.icescream.modelkoffa.*

@Dao
interface ResourceDao {
  // With REPLACE, inserting an id that already exists overwrites that row instead of failing.
  @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertAll(resources: List<Resource>)
  @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertProperties(properties: List<ResourceProperties>)
}

@Dao
interface AdDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertAds(ads: List<AdModel>)
  @Query("SELECT * FROM AdModel") suspend fun getAds(): List<AdModel>
}

@Database(entities = [Resource::class, ResourceProperties::class, AdModel::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
  abstract fun resourceDao(): ResourceDao
  abstract fun adDao(): AdDao
}
