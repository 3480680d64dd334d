/*
 * Shows the app's notification settings as a list: an "all notifications" row first, then one row
 * per system notification channel. The list is rebuilt from NotificationManagerCompat on each
 * start. Toggles on the rows arrive as one-shot events through the shared view model. Only toggles
 * made while the switch is pressed open the system settings screen for the app or for that
 * channel.
 */
package com.tormetor.android.stocks.features.all.settings.communication.notification

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.utils.extension.isNotificationChannelEnabled
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import app.binding.RecyclerToolbarBindingBase
import app.ui.inputfilter.OnceValue
import com.tormetor.android.stocks.common.app.setDataBindingContentView

class NotificationSettingsActivity : HiltInjectingActivity(18) {
    /**
     * Scoped to this activity, so the adapter and the layout binding share one instance that
     * survives configuration changes.
     */
    private val viewModel: NotificationSettingsViewModel by viewModels()
    private lateinit var viewBinding: RecyclerToolbarBindingBase
    /**
     * Created on first use in onCreate, after super.onCreate, so the view model it reads is
     * available.
     */
    private val adapter by lazy { NotificationSettingsAdapter(viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewBinding is lateinit and must be set here before list or toolbar are touched below.
        viewBinding = setDataBindingContentView(this, R.layout.activity_notification_settings) {
            this@NotificationSettingsActivity.viewModel
        }
        viewBinding.list.adapter = adapter
        // Bound to this activity's lifecycle; nothing happens when take() gives null.
        viewModel.events.observe(
            this,
            Observer { wrapper: OnceValue<Pair<CompoundButton, NotificationSettingState>>? ->
                wrapper?.take()?.let { (view, event) ->
                    if (view.isPressed) {
                        this.openNotification(event)
                    }
                }
            }
        )
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Rebuilt on every start, so returning from the system settings shows the current state.
     */
    override fun onStart() {
        super.onStart()
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        val notificationsEnabled = notificationManagerCompat.areNotificationsEnabled()
        // Below Android O there are no channels, so the list holds only the "all" row.
        val channels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManagerCompat.notificationChannels
        } else {
            emptyList()
        }
        val options: List<NotificationSettingState> = ArrayList<NotificationSettingState>().apply {
            val getText = getString(R.string.notification_channels_preferences_all_notifications_choice)
            add(
                AllNotifications(
                    name = getText,
                    isChecked = notificationsEnabled
                )
            )
            // Every channel row gets the app-wide flag as isEnabled, so with app notifications
            // off, each channel row's isEnabled is false.
            addAll(channels.map { channel ->
                ZeroNotificationChannel(
                    isChecked = this@NotificationSettingsActivity.isNotificationChannelEnabled(channel.id),
                    isEnabled = notificationsEnabled,
                    id = channel.id,
                    name = channel.name.toString()
                )
            })
        }
        // Replaces all items and redraws every row; with three channels the list has four rows.
        adapter.items = options
        adapter.notifyDataSetChanged()
    }
    private fun Context.openNotification(event: NotificationSettingState) {
        // Only these two state types start a screen; any other does nothing.
        when (event) {
            is AllNotifications -> {
                // Opens this app's notification settings page, identified by its package name.
                startActivity(Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                    putExtra("android.provider.extra.APP_PACKAGE", packageName)
                })
            }

            is ZeroNotificationChannel -> {
                // The channel screen needs both the package and the channel id to find the
                // channel.
                startActivity(Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    putExtra(Settings.EXTRA_CHANNEL_ID, event.id)
                })
            }
        }
    }

    companion object {
        /**
         * Explicit intent for this activity, which callers pass to startActivity.
         */
        fun createIntent(context: Context): Intent = Intent(context, NotificationSettingsActivity::class.java)
    }
}
