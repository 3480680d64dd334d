/*
 * Carries a single enabled flag for monthly reporting and, unlike CommunicationConfiguration, is
 * not Parcelable.
 */
package com.tormetor.android.stocks.domain.model.user

data class MonthlyReportingPostParameter(val enabled: Boolean)
