/*
 * Bridges the remote ApiService with local storage: search results go to ResourceDao, ad configs
 * go to AdDao, and app, tab and ad-rule settings go into AppPreference as JSON strings or flags.
 * Each fetch method matches the three response kinds, stores data only on success and logs errors.
 * Flags such as AD_REFRESHED and TAB_CONFIG_REFRESHED record whether a fetch has succeeded since
 * the last refresh. The getters check these flags to decide whether to call the network before
 * reading their local copies. refresh resets the flags and clears page preferences, then refetches
 * everything.
 */
package com.telmelix.icescream.repository

import android.util.Log
import com.google.gson.Gson
import com.telmelix.icescream.api.ApiService
import com.telmelix.icescream.api.response.EmptyResponse
import com.telmelix.icescream.api.response.ErrorResponse
import com.telmelix.icescream.api.response.SuccessResponse
import com.telmelix.icescream.databasekoffa.AdDao
import com.telmelix.icescream.databasekoffa.ResourceDao
import com.telmelix.icescream.modelkoffa.AdModel
import com.telmelix.icescream.modelkoffa.Resource
import com.telmelix.icescream.modelkoffa.TabConfig
import com.telmelix.icescream.utilkoffa.AppPreference

class DataRepository(
    private val resourceDao: ResourceDao,
    private val api: ApiService,
    private val adDao: AdDao,
    private val appPreference: AppPreference,
    private val resourcePagePref: PagePreferences
) {

    /**
     * Requests only page 1 of results. On success the resources are saved before their properties.
     * Empty and error responses both return an empty list without touching storage.
     */
    suspend fun doSearch(query: String): List<Resource> {
        when (val response = api.search(query, 1)) {
            is SuccessResponse -> {
                val resources = response.body.data
                resourceDao.insertAll(resources)

                resourceDao.insertProperties(resources.map { it.resourceProperties() })

                return resources
            }
            is EmptyResponse -> {
                return emptyList()
            }
            is ErrorResponse -> {
                return emptyList()
            }
        }
    }

    /**
     * Checks the app against the server and stores its id and name;
     * returns whether the returned app id matches this app.
     */
    suspend fun appCheck(): Boolean {
        var value = false
        // Resets the stored id and name first, so a failed or empty check leaves them at 0 and
        // empty instead of at stale values.
        appPreference.editor.putInt("APK_ID", 0).putString("APK_NAME", "").commit()
        when (val response = api.checkApp()) {
            is SuccessResponse -> {
                val apkModel = response.body.data
                appPreference.editor.putString("APK_NAME", apkModel.name).commit()
                appPreference.editor.putInt("APK_ID", apkModel.id).commit()
                // Only the success branch can make the result true; every other branch keeps the
                // initial false.
                value = apkModel.appId == "com.telmelix.icescream"
            }
            is ErrorResponse -> {
                Log.e(
                    javaClass.simpleName,
                    "appcheck: " + response.throwable
                )
            }
            is EmptyResponse -> {
                Log.e(
                    javaClass.simpleName,
                    "appcheck: empty"
                )
            }
        }
        return value
    }

    suspend fun fetchTabConfig() {
        when (val response = api.tabConfig()) {
            is SuccessResponse -> {
                val configModel = response.body.data
                appPreference.editor
                    .putString("APP_CONFIG", Gson().toJson(configModel)).commit()
                appPreference.editor.putBoolean("TAB_CONFIG_REFRESHED", true).commit()
            }
            is ErrorResponse -> {
                Log.e(javaClass.simpleName, "tab: ${response.throwable}")
            }
            is EmptyResponse -> {}
        }
    }

    /**
     * The flag defaults to true, so an unset flag alone never triggers a fetch. A fetch happens
     * when refresh has set the flag false or when no config is stored. If that fetch fails,
     * whatever is stored, possibly null, is still returned.
     */
    suspend fun getTabConfig(): TabConfig? {
        if (!appPreference.preferences.getBoolean("TAB_CONFIG_REFRESHED", true) || appPreference.tabConfig() == null) {
            fetchTabConfig()
        }
        return appPreference.tabConfig()
    }

    suspend fun refresh() {
        // Wipes all saved page state in page_pref.
        resourcePagePref.editor.clear().commit()
        // The flags are set false before fetching, so any fetch that fails leaves its flag false,
        // and getAds or getTabConfig retry later.
        appPreference.editor.putBoolean("AD_RULE_REFRESHED", false).commit()
        appPreference.editor.putBoolean("AD_REFRESHED", false).commit()
        appPreference.editor.putBoolean("TAB_CONFIG_REFRESHED", false).commit()
        fetchAdRule()
        fetchAdConfig()
        fetchTabConfig()
    }

    suspend fun getAds(): List<AdModel> {
        if (!appPreference.preferences.getBoolean("AD_REFRESHED", true)) {
            fetchAdConfig()
        }
        return adDao.getAds()
    }

    suspend fun fetchAdConfig() {
        when (val response = api.adConfig()) {
            is SuccessResponse -> {
                val adModels = response.body.data
                adDao.insertAds(adModels)
                appPreference.editor.putBoolean("AD_REFRESHED", true).commit()
            }
            is ErrorResponse -> {
                Log.e(javaClass.simpleName, "adConfig: ${response.throwable}")
            }
            is EmptyResponse -> {}
        }
    }

    suspend fun fetchAdRule() {
        when (val response = api.adRule()) {
            is SuccessResponse -> {
                val adRule = response.body.data
                appPreference.editor.putString("AD_RULE", Gson().toJson(adRule)).commit()
                appPreference.editor.putBoolean("AD_RULE_REFRESHED", true).commit()
            }
            is ErrorResponse -> {
                Log.e(javaClass.simpleName, "ad rule: ${response.throwable}")
            }
            is EmptyResponse -> {}
        }
    }
}
