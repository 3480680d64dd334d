/*
 * Market status payload with an id as its only field, exposed through Identifiable.
 */
package com.tormetor.android.stocks.domain.network.socket.event.stock

import identity.Identifiable

data class MarketStatusBody(
  override val id: String,
) : Identifiable
