package com.tormetor.android.stocks.features.all.settings.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.onboarding3.ConfigKeys
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** Support options: the chat, whose unread answers show as a badge, and a call to support. */
class SupportViewModel(
    val crm: CrmEventListener,
    val freshchat: FreshChatHelper,
) : ViewModel() {

    private val mutableEvents = MutableSharedFlow<SupportDestination>()
    val events: SharedFlow<SupportDestination> = mutableEvents.asSharedFlow()

    /** True while support's answers wait unread. */
    val unreadCount: Flow<Boolean> = freshchat.unreadEvents.map { (it ?: 0) > 0 }

    fun onChatClick() {
        viewModelScope.launch { mutableEvents.emit(SupportDefaultDestination.instance) }
    }

    /** Support's phone number comes from the CRM. */
    fun onCallClick() {
        viewModelScope.launch { mutableEvents.emit(CallEvent(crm.resolveValue(ConfigKeys.supportPhoneNumber) as String)) }
    }
}

/** Dial support at [phoneNumber]. */
data class CallEvent(val phoneNumber: String) : SupportDestination()

/** Write to support at [email]. */
data class EmailEvent(val email: String) : SupportDestination()
