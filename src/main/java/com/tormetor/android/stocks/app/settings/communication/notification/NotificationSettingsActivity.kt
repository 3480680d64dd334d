/*
 * Shows a list of notification toggles and sends the user to the matching system settings page
 * when they flip one. The list has one entry for the app's notifications as a whole, followed by
 * one entry per notification channel. onCreate wires up the layout, the adapter and an observer on
 * the view model's checked event. onStart rebuilds the list from NotificationManagerCompat each
 * time the activity becomes visible, so changes made in system settings appear on return. The
 * adapter is built with the same view model, and toggles in the list reach launchSettings through
 * that view model's event.
 */
package com.tormetor.android.stocks.app.settings.communication.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import bh.isNotificationChannelEnabled
import bh.setDataBindingContentView
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import je.NotificationItem
import com.tormetor.android.stocks.features.all.settings.communication.notification.NotificationSettingsAdapter
import com.tormetor.android.stocks.features.all.settings.communication.notification.NotificationSettingsViewModel
import javax.inject.Inject
import sh.NotificationSettingsBinding

class NotificationSettingsActivity : StocksActivity() {

    lateinit var viewBinding: NotificationSettingsBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Uses viewModelFactory on first access, so the injected field must already be set when
     * onCreate first touches the view model.
     */
    private val viewModel by viewModels<NotificationSettingsViewModel> { viewModelFactory }

    /**
     * Lazy, so the adapter is created once after the view model can be resolved and then reused by
     * every onStart call.
     */
    private val adapter by lazy {
        NotificationSettingsAdapter(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setDataBindingContentView(R.layout.activity_notification_settings) {
            viewModel = this@NotificationSettingsActivity.viewModel
        }
        viewBinding.recyclerView.adapter = adapter

        viewModel.onCheckedEvent.observe(this) {
            // A null event or a null result from getContentIfNotHandled skips the handling
            // entirely.
            it?.getContentIfNotHandled()?.let { (compoundButton, item) ->
                // Only react to toggles made by the user, not to programmatic state changes
                if (compoundButton.isPressed) {
                    launchSettings(item)
                }
            }
        }

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onStart() {
        super.onStart()
        val notificationManager = NotificationManagerCompat.from(this)
        // Read once per start and reused both as the first entry's state and as an argument to
        // every channel entry.
        val allNotificationsEnabled = notificationManager.areNotificationsEnabled()

        // With no channels, the list holds only the all-notifications entry.
        val channels = notificationManager.notificationChannels

        val items = mutableListOf<NotificationItem>()
        // The all-notifications entry always comes first, ahead of the channels in the order the
        // manager returns them.
        items.add(
            NotificationItem.AllNotifications(
                allNotificationsEnabled,
                true,
                getString(R.string.notification_channels_preferences_all_notifications_choice)
            )
        )
        items.addAll(
            channels.map {
                NotificationItem.Channel(
                    it.id,
                    it.name.toString(),
                    isNotificationChannelEnabled(it.id),
                    allNotificationsEnabled
                )
            }
        )

        // Replaces the adapter's contents on every start instead of patching individual entries.
        adapter.setChannels(items)
    }

    private fun launchSettings(item: NotificationItem) {
        when (item) {
            is NotificationItem.AllNotifications -> {
                // The app-level page needs only the package name.
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                startActivity(intent)
            }
            is NotificationItem.Channel -> {
                // The channel page also needs the channel id to open that channel's own settings.
                val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, item.id)
                startActivity(intent)
            }
        }
    }

    companion object {
        /**
         * Callers open this screen through this intent rather than building one themselves.
         */
        fun newIntent(context: Context) = Intent(context, NotificationSettingsActivity::class.java)
    }
}
