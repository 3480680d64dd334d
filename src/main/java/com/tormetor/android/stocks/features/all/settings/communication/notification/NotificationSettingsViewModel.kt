/*
 * Holds the one-shot toggle events that the rows post and the settings activity observes; events
 * is the same LiveData object under a second name.
 */
package com.tormetor.android.stocks.features.all.settings.communication.notification

import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.inputfilter.OnceValue

class NotificationSettingsViewModel : ViewModel() {
    val channelToggledEvent = MutableLiveData<OnceValue<Pair<CompoundButton, NotificationSettingState>>>()
    val events = channelToggledEvent
}
