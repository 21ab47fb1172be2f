/*
 * Hosts the search screen. onCreate builds the views, a Room database, and the view model with its
 * repository. It then wires both the keyboard search key and pull-to-refresh to the same search.
 * Each search launches a coroutine that hands the view model's results to PagingDataCollector and
 * clears the refresh spinner once that collection returns. Row taps go to the RewardUnlockHandler
 * that the adapter was built with, and other classes reach viewModel, adapter and adController
 * through this activity's public fields.
 */
package com.telmelix.icescream.viewkoffa

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import com.telmelix.icescream.R
import com.telmelix.icescream.api.ApiService
import com.telmelix.icescream.databasekoffa.AppDatabase
import com.telmelix.icescream.databinding.ActivitySearchBinding
import com.telmelix.icescream.repository.DataRepository
import com.telmelix.icescream.repository.PagePreferences
import com.telmelix.icescream.utilkoffa.AppPreference
import com.telmelix.icescream.viewkoffa.adapter.SearchResultAdapter
import com.telmelix.icescream.viewmodel.SearchViewModel
import kotlinx.coroutines.launch

class SearchActivitykoffa : AppCompatActivity() {
  lateinit var binding: ActivitySearchBinding
  lateinit var viewModel: SearchViewModel
  val adapter = SearchResultAdapter(RewardUnlockHandler(this))
  val adController = AdController()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivitySearchBinding(this)
    setContentView(binding.root)
    val database = Room.databaseBuilder(this, AppDatabase::class.java, "icescream.db").build()
    viewModel = SearchViewModel(DataRepository(database.resourceDao(), ApiService(getString(R.string.api_url)),
      database.adDao(), AppPreference(this), PagePreferences(this)))
    binding.results.adapter = adapter
    // Any editor action triggers a search, not only the search key, and returning true consumes
    // the action.
    binding.query.setOnEditorActionListener { _, _, _ -> search(); true }
    binding.swipeRefresh.setOnRefreshListener { search() }
    lifecycleScope.launch { LoadStateCollector(this@SearchActivitykoffa).collect() }
  }

  private fun search() = lifecycleScope.launch {
    PagingDataCollector(this@SearchActivitykoffa, viewModel.search(binding.query.text.toString())).collect()
    // This line runs only after collect returns, so the spinner stays on for as long as collection
    // continues.
    binding.swipeRefresh.isRefreshing = false
  }

  fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
