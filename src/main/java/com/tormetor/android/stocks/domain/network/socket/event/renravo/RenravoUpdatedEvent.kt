/*
 * Payload-free singleton that the helper emits once per renravo socket event.
 */
package com.tormetor.android.stocks.domain.network.socket.event.renravo

object RenravoUpdatedEvent
