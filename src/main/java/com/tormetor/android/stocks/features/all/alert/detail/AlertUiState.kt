/*
 * Holds the alert screen's whole display state as one Parcelable snapshot.
 * AlertButtonLoadingMapper reads only its isButtonLoading flag, and the security and both prices
 * may be null.
 */
package com.tormetor.android.stocks.features.all.alert.detail

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.security.Security
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlertUiState(
    val title: String,
    val showAssetLink: Boolean,
    val isLoading: Boolean,
    val isButtonLoading: Boolean,
    val securityInfo: Security?,
    val securityPrice: BigMoney?,
    val activeAlertPrice: BigMoney?,
) : Parcelable
