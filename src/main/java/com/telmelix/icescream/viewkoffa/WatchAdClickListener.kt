/*
 * Dialog button listener that plays an ad for the given result, passing UnlockResultHandler bound
 * to that dto as the ad callback, whichever button it is set on.
 */
package com.telmelix.icescream.viewkoffa

import android.content.DialogInterface
import com.telmelix.icescream.modelkoffa.RawResourceDto

class WatchAdClickListener(val activity: SearchActivitykoffa, val dto: RawResourceDto) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) =
    activity.adController.showAd(activity, activity.supportFragmentManager, UnlockResultHandler(activity, dto))
}
