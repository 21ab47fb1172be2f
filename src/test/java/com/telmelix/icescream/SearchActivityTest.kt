/*
 * Robolectric tests that drive the real activity against the local Backend. They type a query and
 * send the search action, then check the listed names, the ad dialog, toasts and the started
 * detail Intent. They also check the repository's app check and the values its refresh writes to
 * app_pref. JUnit builds a fresh instance per test, so each test gets its own activity and server,
 * and the server is stopped afterwards.
 */
package com.telmelix.icescream

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.telmelix.icescream.modelkoffa.*
import com.telmelix.icescream.stubs.Backend
import com.telmelix.icescream.viewkoffa.SearchActivitykoffa
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
  private val activity = Robolectric.buildActivity(SearchActivitykoffa::class.java).setup().get()
  /**
   * The server listens on the port of api_url, so that string must name a local address with an
   * explicit port, and the activity must exist first so the string can be read.
   */
  private val backend = Backend(URL(activity.getString(R.string.api_url)).port).server.apply { start() }
  private val repository = activity.viewModel.repository
  private val preferences = activity.getSharedPreferences("app_pref", 0)

  @After
  fun stopBackend() = backend.stop(0)

  private fun search(query: String): List<String> {
    activity.binding.query.setText(query)
    activity.binding.query.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    // Waits up to 100 × 50 ms, about 5 s, for the first rows to arrive, running the main looper
    // each round so that posted results are delivered.
    for (i in 1..100) if (activity.adapter.itemCount == 0) Thread.sleep(50).also { idleMainLooper() }
    // Every search taps the first row, so the later tests see the dialog or the opened screen that
    // this tap produces.
    activity.binding.results.getChildAt(0).performClick()
    idleMainLooper()
    return activity.adapter.snapshot().map { it!!.dto.name }
  }

  private fun openedResource() = shadowOf(activity).nextStartedActivity.getSerializableExtra("resource")

  @Test
  fun searchListsMatchingNamesAndEndsTheSpinner() {
    activity.binding.swipeRefresh.isRefreshing = true
    // The backend matches names case-insensitively, so "c" hits both resources, which are listed
    // in the backend's order.
    assertEquals(listOf("Vanilla cone", "Chocolate cup"), search("c"))
    assertFalse(activity.binding.swipeRefresh.isRefreshing)
  }

  @Test
  fun lockedRewardedResultOpensAfterTheAd() {
    search("vanilla")
    val dialog = ShadowDialog.getLatestDialog()
    assertEquals("Vanilla cone is locked", dialog.requireViewById<TextView>(androidx.appcompat.R.id.alertTitle).text)
    dialog.requireViewById<TextView>(android.R.id.button1).performClick()
    idleMainLooper()
    assertEquals("Vanilla cone is unlocked", getTextOfLatestToast())
    assertEquals(Resource(1, "Vanilla cone", true), openedResource())
  }

  @Test
  fun freeResultOpensAfterTheAd() {
    search("chocolate")
    assertEquals(Resource(2, "Chocolate cup", false), openedResource())
  }

  @Test
  fun appCheckMatchesThePackageAndStoresTheApp() = runBlocking {
    assertTrue(repository.appCheck())
    assertEquals("Ice Scream", preferences.getString("APK_NAME", null))
  }

  @Test
  fun refreshStoresTabConfigAdsAndAdRule() = runBlocking {
    repository.refresh()
    assertEquals(TabConfig(listOf("Cones", "Cups")), repository.getTabConfig())
    assertEquals(listOf(AdModel(1, "banner"), AdModel(2, "video")), repository.getAds())
    assertEquals("{\"interval\":3}", preferences.getString("AD_RULE", null))
  }
}
