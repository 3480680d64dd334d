/*
 * Activity that shows the activity_fresh_chat_test data-binding layout and applies system bar
 * styling to its root view. Other screens start it through the intent from newIntent.
 */
package com.tormetor.android.stocks.common.util.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.databinding.ActivityFreshChatTestBinding
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle

class FreshChatTestActivity : StocksActivity() {
  companion object {
    /**
     * Explicit intent with no extras, and onCreate reads none.
     */
    fun newIntent(context: Context): Intent {
      return Intent(context, FreshChatTestActivity::class.java)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val binding = setDataBindingContentView<ActivityFreshChatTestBinding>(
        R.layout.activity_fresh_chat_test
    )

    // sets system bars style
    setSystemBarsStyle(binding.root)
  }
}
