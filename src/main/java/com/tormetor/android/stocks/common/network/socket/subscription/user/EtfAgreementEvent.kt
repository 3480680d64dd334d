/*
 * Wraps DepositSummaryData received over the socket as a user subscription event.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.user

import app.socket.event.DepositSummaryData

data class EtfAgreementEvent(val body: DepositSummaryData): UserSubscriptionBase()
