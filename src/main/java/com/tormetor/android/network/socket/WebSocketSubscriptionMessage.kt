/*
 * Carries sets of names to subscribe to and unsubscribe from, either nullable.
 */
package com.tormetor.android.network.socket

data class WebSocketSubscriptionMessage(val subscribeTo: Set<String>?, val unsubscribeFrom: Set<String>?)
