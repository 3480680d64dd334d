/*
 * Wraps ZoneData received over the socket as a user subscription event.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.user

import app.socket.event.ZoneData

data class CryptoAgreementEvent(val body: ZoneData): UserSubscriptionBase()
