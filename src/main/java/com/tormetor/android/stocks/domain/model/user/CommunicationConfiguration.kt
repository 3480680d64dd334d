/*
 * Parcelable setting that records whether monthly transactions reporting is enabled.
 */
package com.tormetor.android.stocks.domain.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommunicationConfiguration(val monthlyTransactionsReportingEnabled: Boolean) : Parcelable
