/*
 * Turns repository inbox messages into display rows and exposes them as state and event flows.
 * Creating the view model starts a load and registers the analytics listener, and a successful
 * load also schedules a badge-clearing worker. Each message goes through toInboxItem, which picks
 * an icon and a relative-age label. Live updates are merged by id, and a click becomes one action
 * on actions: a message, a web link or a deeplink.
 */
package com.tormetor.android.stocks.features.all.inbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.inbox.InboxType
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.navigation.deeplinks.DeepLink
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController.DeeplinkPath
import com.tormetor.android.stocks.navigation.navigator.Navigator2
import com.tormetor.android.stocks.user.contract.UserState
import app.analytics.events.InboxScreen2
import kotlin.math.max
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.inbox.model.Inbox
import org.joda.time.DateTime
import com.tormetor.android.stocks.user.core.UserSession

/**
 * Unique work named clear_badge that runs only with a network connection; REPLACE makes a newer
 * request supersede a pending one instead of queuing both.
 */
private fun WorkManager.scheduleClearBadge() {
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
    val request = OneTimeWorkRequestBuilder<ClearBadgeWorker>()
        .setConstraints(constraints)
        .build()
    beginUniqueWork("clear_badge", ExistingWorkPolicy.REPLACE, request).enqueue()
}

class InboxViewModel(
    private val workManager: WorkManager,
    val repository: InboxDependencies,
    private val idlingResource: JobIdlingResource,
    val userSession: UserSession,
    val navigator: Navigator2,
    analyticsManager: AnalyticsManager
) : ViewModel() {

    private fun Inbox.toInboxItem(): InboxItem {
        // Destructuring is positional, so these names bind to the components in declaration order.
        val (id, unread, type, timestamp, content) = this
        val (title, subtitle, icon, link) = content

        val resourceIcon = resourceIcon(icon, type)

        // Clamped at zero, so a future timestamp reads as now, not as a negative age.
        val elapsedSeconds = max((DateTime.now().millis - timestamp.millis) / 1000, 0L)

        // 604800 seconds is one week, and a month here is four whole weeks.
        val weeks = (elapsedSeconds / 604800).toInt()
        val months = weeks / 4

        // Months show from 8 weeks on, since 4 to 7 weeks give months of 1 and use the weeks
        // branch; e.g. 50 days is 7 weeks, while 60 days is 8 weeks and shows as 2 months.
        val time = when {
            months >= 2 -> BoxedString.Plural(R.plurals.inbox_notification_timestamp_months_short, months, months)
            weeks > 0 -> BoxedString.Plural(R.plurals.inbox_notification_timestamp_weeks_short, weeks, weeks)
            else -> {
                val days = (elapsedSeconds / 86400).toInt()
                if (days > 0) {
                    BoxedString.Plural(R.plurals.inbox_notification_timestamp_days_short, days, days)
                } else {
                    val hours = (elapsedSeconds / 3600).toInt()
                    if (hours > 0) {
                        BoxedString.Plural(R.plurals.inbox_notification_timestamp_hours_short, hours, hours)
                    } else {
                        // Reached only under an hour, so the modulo changes nothing; under 60
                        // seconds shows the now string.
                        val minutes = ((elapsedSeconds / 60) % 60).toInt()
                        if (minutes == 0) {
                            BoxedString.Simple(R.string.inbox_notification_timestamp_now)
                        } else {
                            BoxedString.Plural(R.plurals.inbox_notification_timestamp_minutes_short, minutes, minutes)
                        }
                    }
                }
            }
        }
        return InboxItem(id, resourceIcon, title, subtitle, unread, link, time)
    }

    /**
     * Returns null, the URL itself or a drawable id, which is why InboxItem.image is typed Any?.
     */
    private fun resourceIcon(
        icon: String?,
        type: InboxType
    ) = when {
        icon == null -> null
        // Any value starting with http, https included, is kept as a remote image address.
        icon.startsWith("http") -> icon
        else -> when (icon) {
            "iconInboxBux" -> if (type == InboxType.ALERT_MESSAGE) R.drawable.ic_inbox_alert
            else R.drawable.ic_generic_bux
            "iconMonthlyFeeBux" -> R.drawable.ic_inbox_monthly_fee
            "iconDividendInboxBux",
            "iconCorpActionInboxBux" -> R.drawable.ic_inbox_dividend
            "iconOrderRejectedInboxBux",
            "iconInboxError",
            "iconOrderCancelledInboxBux" -> R.drawable.ic_inbox_cancelled
            "iconInboxWarning",
            "iconOrderExpiredInboxBux" -> R.drawable.ic_inbox_blocked
            "iconOrderExecutedInboxBux" -> R.drawable.ic_inbox_order
            else -> R.drawable.ic_generic_bux
        }
    }

    private val _loading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * No replay or buffer: emit waits for the collectors, and with none subscribed the error is
     * dropped.
     */
    private val _error: MutableSharedFlow<HttpError> = MutableSharedFlow()

    val errors: SharedFlow<HttpError> = _error.asSharedFlow()

    private val _inboxItems = MutableStateFlow<List<InboxItem>>(emptyList())

    val inboxItems = _inboxItems.asStateFlow()

    private val _actions = MutableSharedFlow<InboxBase>()

    val actions = _actions.asSharedFlow()

    fun loadData() {
        // Shows the spinner only on the first load; a refresh keeps current rows visible without
        // it.
        _loading.value = _inboxItems.value.isEmpty()
        idlingResource.track(
            viewModelScope.launch {
                try {
                    _inboxItems.value = repository.getInbox().map { it.toInboxItem() }
                    // Reached only after the fetch and mapping succeed, so a failed load schedules
                    // no badge clearing.
                    workManager.scheduleClearBadge()
                } catch (e: HttpError) {
                    _error.emit(e)
                } finally {
                    _loading.value = false
                }
            }
        )
    }

    /**
     * Must stay below the flow properties: initializers run in order, and loadData reads _loading
     * and _inboxItems, which are still null above them.
     */
    init {
        loadData()
        analyticsManager.setEventListener(InboxScreen2())
    }

    /** A message that arrived while the inbox is shown goes on top, replacing an older copy. */
    fun onInboxUpdated(inbox: Inbox) {
        val item = inbox.toInboxItem()
        // E.g. [a, b] updated with a new b gives [b, a], and an unknown id just adds a row on top.
        _inboxItems.value = listOf(item) + _inboxItems.value.filter { it.id != item.id }
    }

    fun onInboxItemClick(link: String?, item: InboxItem) {
        viewModelScope.launch {
            // Only links that mention a known deeplink path are parsed as deeplinks
            val deepLink = if (link != null && DeeplinkPath.values().any { link.contains(it.path, true) }) {
                DeepLink.parse(link)
            } else {
                null
            }
            _actions.emit(
                when {
                    link == null -> OpenMessage(item.title, item.subtitle)
                    // Users whose state is READY or DEPOSIT see the message text instead of
                    // following an onboarding deeplink.
                    deepLink?.getRelevantPathComponent() == DeeplinkPath.ONBOARDING.path &&
                        (userSession.computeUserState() == UserState.READY || userSession.computeUserState() == UserState.DEPOSIT)
                    -> OpenMessage(item.title, item.subtitle)
                    // link is non-null here after the first branch; any other link, even one
                    // matching no deeplink path, is emitted as a raw deeplink.
                    link.startsWith("http") -> OpenWebLink(link)
                    else -> OpenDeeplink(link)
                }
            )
        }
    }

}
