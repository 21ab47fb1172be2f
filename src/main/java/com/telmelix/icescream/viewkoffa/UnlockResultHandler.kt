/*
 * Acts on the outcome of an unlock attempt for one resource.
 */
package com.telmelix.icescream.viewkoffa

import com.telmelix.icescream.R
import com.telmelix.icescream.modelkoffa.RawResourceDto

class UnlockResultHandler(val activity: SearchActivitykoffa, val resource: RawResourceDto) : (Boolean, Boolean) -> Unit {
  /**
   * Unlocked is checked first, so it wins when both flags are true; when both are false nothing
   * happens.
   */
  override operator fun invoke(unlocked: Boolean, failed: Boolean) {
    if (unlocked) {
      activity.toast(String.format(activity.getString(R.string.item_is_unlocked), resource.name))
      // The rows are redrawn only after the view model records the unlock, so the row can show its
      // new state.
      activity.viewModel.unlock(resource)
      activity.adapter.redrawRows()
      activity.startActivity(DetailActivitykoffa.newIntent(activity, resource.toModel()))
    } else if (failed) {
      activity.toast(activity.getString(R.string.something_happened))
    }
  }

}
