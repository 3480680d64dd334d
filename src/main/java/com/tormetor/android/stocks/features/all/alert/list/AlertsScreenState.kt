package com.tormetor.android.stocks.features.all.alert.list

import com.tormetor.android.stocks.common.domain.model.alert.Alert

/**
 * isLoading and showUpdateSnackbar must always be passed; both alert lists default to empty.
 */
data class AlertsScreenState(
    val isLoading: Boolean,
    val activeAlerts: List<Alert> = emptyList(),
    val triggeredAlerts: List<Alert> = emptyList(),
    val showUpdateSnackbar: Boolean
) {
    /**
     * The printed labels differ from the class and property names, so logs must be searched by
     * these labels.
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
