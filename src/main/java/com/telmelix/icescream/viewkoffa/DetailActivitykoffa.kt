/*
 * Shows the name of the Resource passed in its Intent; newIntent and onCreate must use the same
 * "resource" key.
 */
package com.telmelix.icescream.viewkoffa

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.telmelix.icescream.modelkoffa.Resource

class DetailActivitykoffa : AppCompatActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing extra makes this cast throw, so this screen should only be started through
    // newIntent.
    setContentView(TextView(this).apply { text = (intent.getSerializableExtra("resource") as Resource).name })
  }

  companion object {
    fun newIntent(context: Context, resource: Resource) = Intent(context, DetailActivitykoffa::class.java).putExtra("resource", resource)
  }
}
