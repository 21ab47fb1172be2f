/*
 * Ad callback that opens the detail screen for the view model's selected resource, and does
 * nothing when no resource is selected.
 */
package com.telmelix.icescream.viewkoffa

class AdResultHandler(val activity: SearchActivitykoffa) : (Boolean, Boolean) -> Unit {
  override operator fun invoke(watched: Boolean, failed: Boolean) {
    activity.viewModel.selected?.let { activity.startActivity(DetailActivitykoffa.newIntent(activity, it)) }
  }
}
