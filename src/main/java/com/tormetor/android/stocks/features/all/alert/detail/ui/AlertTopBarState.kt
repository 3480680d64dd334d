/*
 * Holds the values the alert top bar reads: title, link and delete visibility, and loading.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

data class AlertTopBarState(
    val title: String,
    val showAssetLink: Boolean,
    val showDelete: Boolean,
    val isLoading: Boolean,
)
