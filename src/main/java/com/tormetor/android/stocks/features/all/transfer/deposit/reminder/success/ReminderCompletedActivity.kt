/*
 * Shows the confirmation after a deposit reminder is set, with the amount from the launching
 * intent highlighted in the theme's primary color inside the description. The action button closes
 * the screen. Once created, a coroutine checks the DEPOSIT_REMINDERS notification channel and, if
 * it is off, waits on an alert; choosing its action opens the app's notification settings.
 * Analytics for the screen is set again on every resume.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.reminder.success

import androidx.lifecycle.lifecycleScope
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.analytics.events.DepositReminderCompletedScreen
import app.binding.ToolbarButtonBinding
import androidx.core.content.IntentCompat
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.alert.AlertUtils
import com.tormetor.android.stocks.common.utils.extension.isNotificationChannelEnabled
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import javax.inject.Inject
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import kotlinx.coroutines.launch

class ReminderCompletedActivity : BaseActivity(1) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Read lazily on first use in onCreate; a missing or null arg_deposit_reminder extra throws
     * IllegalArgumentException, so launchers must put a ReminderCompletedDetails under that key.
     */
    private val details: ReminderCompletedDetails by lazy {
        IntentCompat.getParcelableExtra(intent, "arg_deposit_reminder", ReminderCompletedDetails::class.java)
            ?: throw IllegalArgumentException("Expected arg_deposit_reminder to have non-null ${ReminderCompletedDetails::class.qualifiedName}")
    }

    private lateinit var viewBinding: ToolbarButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setDataBindingContentView(this, R.layout.activity_reminder_success
        ) {
            actionButton.setOnClickListener { finish() }
        }

        setSystemBarsStyle(this, viewBinding.root, true)
        val amount = details.amount
        val wholeString = getString(R.string.recurring_deposit_completed_description, amount)
        val spannable = SpannableString(wholeString)
        // indexOf finds the first occurrence of the amount in the formatted text; the resource
        // string must show the amount unchanged, otherwise the index is -1 and setSpan rejects the
        // range. For amount "$50" at index 12, the span covers 12 to 15.
        val startIndex = spannable.indexOf(amount)

        spannable.setSpan(
            ForegroundColorSpan(
                ThemeAttributeResolver.resolveColor(
                    android.R.attr.colorPrimary,
                    theme
                )
            ),
            startIndex,
            startIndex + amount.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding.titleView.text = spannable
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Launched in lifecycleScope because the dialog suspends until the user answers, and the
        // coroutine is cancelled with the activity.
        lifecycleScope.launch {
            // Ask the user to enable notifications when the reminder channel is turned off.
            if (!isNotificationChannelEnabled("DEPOSIT_REMINDERS")) {
                openEnableNotificationsDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.setEventListener(DepositReminderCompletedScreen())
    }

    private suspend fun openEnableNotificationsDialog() {
        val response = AlertUtils.showAlertAsync(
            this,
            message = getString(R.string.recurring_deposit_enable_push_description),
            style = AlertStyle.Confirmation(R.string.recurring_deposit_enable_push_button),
        ).await()
        // Any other result leaves the settings screen unopened.
        if (response == AlertResult.ACTION) {
            try {
                val i = Intent()
                @Suppress("DEPRECATION")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    i.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    i.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                } else {
                    i.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    i.putExtra("app_package", packageName)
                    i.putExtra("app_uid", applicationInfo.uid)
                }
                startActivity(i)
            } catch (exception: Throwable) {
                logger.error("Failed to open settings", exception)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
