/*
 * Applies incoming flow values to the alerts list view model, and the constructor kind picks how
 * each value is read. With kind 0, each value is a Boolean passed to the view model's
 * enabledHandler. With any other kind, each value is an alert subscription event that rewrites the
 * active and triggered lists in uiState, but only once loading has finished.
 */
package com.tormetor.android.stocks.features.all.alert.list

import com.tormetor.android.stocks.common.domain.model.alert.AlertTriggerInfo
import com.tormetor.android.stocks.common.network.socket.subscription.alerts.AlertSubscriptionBase
import com.tormetor.android.stocks.common.network.socket.subscription.alerts.DeletedAlertEvent
import com.tormetor.android.stocks.common.network.socket.subscription.alerts.SetAlertEvent
import com.tormetor.android.stocks.common.network.socket.subscription.alerts.TriggeredAlertEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class AlertsUpdateCollector(
    private val viewModel: AlertsListViewModel,
    private val kind: Int
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value of the wrong type for the chosen kind, including null, makes the cast below
        // throw ClassCastException.
        when (kind) {
            0 -> {
                val enabled = value as Boolean
                viewModel.enabledHandler.onEnabledChanged(enabled)
            }

            else -> {
                val event = value as AlertSubscriptionBase
                val currentState = viewModel.uiState.value

                // Don't handle anything if still loading initial data
                if (!currentState.isLoading) {
                    // Only handle updates for alerts displayed in the list
                    val aActive = currentState.activeAlerts
                    val aTriggered = currentState.triggeredAlerts

                    // Events are matched by comparing the event alert's id with each listed
                    // alert's marketId.
                    when {
                        event is DeletedAlertEvent -> {
                            val eventAlertId = event.alert.id
                            // Deletion drops every match from both lists, so if nothing matches,
                            // the lists stay the same.
                            viewModel.uiState.update { state ->
                                state.copy(
                                    activeAlerts = aActive.filterNot { it.marketId == eventAlertId },
                                    triggeredAlerts = aTriggered.filterNot { it.marketId == eventAlertId }
                                )
                            }
                        }

                        event is TriggeredAlertEvent -> {
                            try {
                                val eventAlertId = event.alert.id
                                // first throws NoSuchElementException when no active alert
                                // matches; the catch below swallows it and leaves the state
                                // unchanged.
                                val newlyTriggered = aActive.first { it.marketId == eventAlertId }.withTriggerInfo(
                                    AlertTriggerInfo(
                                        triggerPrice = event.alert.alertPrice,
                                        alertReadId = event.alert.assetId
                                    )
                                )
                                // For example, active [A(5), B(7)] and a triggered event with id 5
                                // leave active as [B], while A, with its trigger info, joins the
                                // triggered list.
                                val newAActive = aActive.filterNot { it.marketId == eventAlertId }
                                // The moved alert is put in front of the old triggered alerts, and
                                // the whole list is then re-sorted with the comparator passed in,
                                // so the final order comes from that comparator.
                                val newATriggered = (listOf(newlyTriggered) + aTriggered).sortedWith(
                                    androidx.compose.runtime.n_2(10)
                                )
                                viewModel.uiState.update { state ->
                                    state.copy(
                                        activeAlerts = newAActive,
                                        triggeredAlerts = newATriggered
                                    )
                                }
                            } catch (ignored: NoSuchElementException) {}
                        }

                        // Set events change nothing here, and neither do event types not listed.
                        event is SetAlertEvent -> {
                        }

                        else -> {
                            // Unknown event type
                        }
                    }
                }
            }
        }
    }
}
