/*
 * Hosts the debug tools screen. onCreate sets up the toolbar, puts DebugToolsFragment in the
 * preference container and, when the launch intent sets EXTRA_SEND_LOGS, asks once the screen is
 * resumed whether to send logs. Confirming calls sendLogsByEmail, which attaches every listed log
 * file as a FileProvider content URI; cancelling finishes the activity. onDividendClick runs the
 * mock dividend request on the lifecycle scope, so it is cancelled when the activity is destroyed.
 */
package com.tormetor.android.stocks.features.all.debug

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.content.FileProvider
import app.binding.ToolbarOnlyBinding
import app.logging2.LogConfigurator
import app.prefs.SharedPreferencesHolder
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException
import com.tormetor.android.stocks.common.utils.extension.getAppVersion
import com.tormetor.android.stocks.contentful.ContentfulItem
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle

@AndroidEntryPoint
class DebugActivity : HiltInjectingActivity(5), DebugAction {
  @Inject internal lateinit var logging: LogConfigurator

  @Inject internal lateinit var userSession: UserSession

  @Inject internal lateinit var userDeviceStorage: SharedPreferencesHolder

  @Inject internal lateinit var contentfulService: ContentfulItem

  @Inject internal lateinit var appNavigator: AppNavigator

  private lateinit var viewBinding: ToolbarOnlyBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewBinding = setDataBindingContentView(this, R.layout.activity_debug_new, null)
    setSystemBarsStyle(this, viewBinding.root, true)
    setSupportActionBar(viewBinding.toolbar)
    if (supportActionBar != null) {
      supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
    // replace runs on every onCreate, so after recreation a new fragment takes the place of the
    // one the fragment manager restored.
    supportFragmentManager.beginTransaction().replace(R.id.pref_container, DebugToolsFragment()).commit()

    // A missing extra defaults to false, so a plain launch from createIntent shows no prompt.
    val sendLogPendingIntent = intent.getBooleanExtra(EXTRA_SEND_LOGS, false)
    if (sendLogPendingIntent) {
      // Once resumed: the alert shows only on a resumed screen (before, it answers CANCEL).
      lifecycleScope.launchWhenResumed {
        when (showErrorAlert(
          UserPresentableException(getString(R.string.debug_send_logs_dialog_message)),
          AlertStyle.Confirmation(R.string.common_yes))) {
          AlertResult.ACTION -> sendLogsByEmail()
          AlertResult.CANCEL -> finish()
          else -> {}
        }
      }
    }
  }

  /** Pays a mock dividend to the user's cash account through the corporate-action mock. */
  fun onDividendClick() {
    lifecycleScope.launch { addMockDividend() }
  }

  /**
   * ACTION_SEND_MULTIPLE takes the logs as a list in EXTRA_STREAM, and the read grant lets the
   * chosen mail app open those content URIs.
   */
  fun sendLogsByEmail() {
    val emailIntent =
        Intent(Intent.ACTION_SEND_MULTIPLE).apply {
          type = "text/plain"
          flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
          putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.debug_support_email)))
          putExtra(Intent.EXTRA_SUBJECT, getString(R.string.debug_logs_email_subject))
          // The body is formatted with the nickname (null when no user is signed in), the app
          // version, the Android release and "manufacturer - model".
          putExtra(
            Intent.EXTRA_TEXT,
            getString(
              R.string.debug_logs_email_text,
              userSession.user?.profile?.nickname,
              this@DebugActivity.getAppVersion(),
              Build.VERSION.RELEASE,
              "${Build.MANUFACTURER} - ${Build.MODEL}"))
        }

    val logUris =
        logging.listLogFiles().map {
          // The authority must match a FileProvider declared as "<package>.file_provider", or
          // getUriForFile throws IllegalArgumentException.
          FileProvider.getUriForFile(this@DebugActivity, "$packageName.file_provider", it)
        }
    // putParcelableArrayListExtra takes an ArrayList, so the mapped list is copied into one.
    emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(logUris))
    startActivity(Intent.createChooser(emailIntent, getString(R.string.debug_logs_email_chooser_title)))
  }

  public companion object {
    /**
     * Sets no extras; callers that want the send-logs prompt add EXTRA_SEND_LOGS as true.
     */
    fun createIntent(context: Context): Intent = Intent(context, DebugActivity::class.java)

    public const val EXTRA_SEND_LOGS: String = "EXTRA_SEND_LOGS"
  }
}
