package com.telmelix.icescream.viewkoffa

import android.app.Activity
import androidx.fragment.app.FragmentManager

/** Stand-in for the ad network's SDK: it shows no ad and reports each as watched to its end. */
class AdController {
  fun showAd(activity: Activity, fragmentManager: FragmentManager, onResult: (Boolean, Boolean) -> Unit) = onResult(true, false)
}
