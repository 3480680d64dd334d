/*
 * Holds an immutable snapshot of the alerts list screen: the loading flag, the active and
 * triggered alerts, and whether the update snackbar shows; new states are made with copy.
 */
package com.tormetor.android.stocks.features.all.alert.list

import com.tormetor.android.stocks.common.domain.model.alert.Alert

/**
 * Nothing loading, no snackbar and both alert lists empty by default.
 */
data class AlertsScreenState(
    val isLoading: Boolean = false,
    val activeAlerts: List<Alert> = emptyList(),
    val triggeredAlerts: List<Alert> = emptyList(),
    val showUpdateSnackbar: Boolean = false
) {
    /**
     * The text starts with AlertsScreenUiState rather than the class name and lists all four
     * fields.
     */
    override fun toString(): String {
        return "AlertsScreenUiState(" +
                "loading=$isLoading" +
                ", activeAlerts=$activeAlerts" +
                ", triggeredAlerts=$triggeredAlerts" +
                ", showUpdateSnackback=$showUpdateSnackbar" +
                ")"
    }
}
