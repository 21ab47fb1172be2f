/*
 * Handles a chosen search result. It first records the selection in the view model. If the item is
 * rewarded and still locked, it asks the user to watch an ad, and the dialog's button hands the
 * item to WatchAdClickListener. Otherwise it shows an ad at once and passes the outcome to
 * AdResultHandler.
 */
package com.telmelix.icescream.viewkoffa

import androidx.appcompat.app.AlertDialog
import com.telmelix.icescream.R
import com.telmelix.icescream.modelkoffa.RawResourceDto
import com.telmelix.icescream.viewmodel.SearchViewModel

class RewardUnlockHandler(val activity: SearchActivitykoffa) : (RawResourceDto) -> Unit {
  override operator fun invoke(dto: RawResourceDto) {
    // Both view model calls run before the branch, so the selection is recorded whether or not the
    // dialog appears.
    activity.viewModel.onResultSelected()
    activity.viewModel.initUnlockStatus(SearchViewModel.Event.ResourceSelected(dto.toModel()))
    when {
      dto.rewarded && !dto.unlocked -> {
        activity.run {
          AlertDialog.Builder(this).apply {
            setCancelable(true)
            // The title string is a format pattern that is filled with the item name.
            setTitle(getString(R.string.item_is_locked).format(dto.name))
            setMessage(getString(R.string.please_watch))
            setPositiveButton(getString(R.string.watch), WatchAdClickListener(activity, dto))
          }.show()
        }
      }
      else -> activity.adController.showAd(
        activity, activity.supportFragmentManager,
        AdResultHandler(activity))
    }
  }
}
