/*
 * Forwards values from one of the manager's user flows to every engine in manager.engines,
 * choosing the handling by the fixed kind given at construction. Kind 0 sends email and first-name
 * attributes through the manager, and kind 1 maps the user state to an analytics user. Any other
 * kind sends the profile ID, followed by the Leanplum experiment IDs.
 */
package com.tormetor.android.stocks.analytics.manager

import app.analytics.events.UserEmailAttribute
import app.analytics.events.UserFirstNameAttribute
import com.tormetor.android.stocks.analytics.models.AnalyticsUser
import com.tormetor.android.stocks.common.domain.model.user.UpdateUserResponse
import com.tormetor.android.stocks.common.domain.model.user.UserPersonalData
import com.tormetor.android.stocks.user.contract.UserState
import com.leanplum.Leanplum
import kotlinx.coroutines.flow.FlowCollector

// Handles one of the manager's user flows, picked by kind:
// 0 for personal data, 1 for the user state, anything else for user updates.
class AnalyticsSyncCollector(
    private val manager: AnalyticsManagerImpl,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * Each value is cast to the type its kind expects, so a value from the wrong flow throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val data = value as UserPersonalData
                manager.setUserPropertyListener(UserEmailAttribute(data.email))
                manager.setUserPropertyListener(UserFirstNameAttribute(data.firstName))
            }
            1 -> {
                val state = value as UserState
                // The mapping is not name for name: DEPOSIT maps to ONBOARDED and READY maps to
                // DEPOSITED.
                val user = when (state) {
                    UserState.GUEST -> AnalyticsUser.GUEST
                    UserState.ONBOARDING -> AnalyticsUser.ONBOARDING
                    UserState.WAITING -> AnalyticsUser.PENDING
                    UserState.DEPOSIT -> AnalyticsUser.ONBOARDED
                    UserState.READY -> AnalyticsUser.DEPOSITED
                    UserState.BLOCKED -> AnalyticsUser.BLOCKED
                    UserState.DELETED -> AnalyticsUser.DELETED
                }
                for (listener in manager.engines) {
                    listener.setUser(user)
                }
                AnalyticsManagerImpl.LOGGER.debug("Sending user state: ${state.name}")
            }
            else -> {
                // A null response or a null profile ID sends nothing at all, including the
                // experiment data.
                val response = value as UpdateUserResponse?
                if (response != null) {
                    val userId = response.profile.id
                    if (userId != null) {
                        for (listener in manager.engines) {
                            listener.setUserId(userId)
                        }
                        AnalyticsManagerImpl.LOGGER.debug("Sending user ID: $userId")
                        // Ids of the Leanplum experiment variants the user is in
                        val experiments = Leanplum.variants().map { it["id"].toString() }
                        for (listener in manager.engines) {
                            // Each engine receives its own new ArrayList copy of the IDs.
                            listener.setBatch(ArrayList(experiments))
                        }
                        AnalyticsManagerImpl.LOGGER.debug("Sending LP experiment data: $experiments")
                    }
                }
            }
        }
    }
}
