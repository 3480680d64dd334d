package com.tormetor.android.stocks.features.all.settings.communication.notification

import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event

class NotificationSettingsViewModel : ViewModel() {
    /**
     * Each value pairs the toggled switch with its row; the activity acts only on pressed
     * switches.
     */
    private val _events = MutableLiveData<Event<Pair<CompoundButton, NotificationSettingState>>>()
    val events = _events
}
