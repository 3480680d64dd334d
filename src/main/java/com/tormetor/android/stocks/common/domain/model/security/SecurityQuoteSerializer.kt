package com.tormetor.android.stocks.common.domain.model.security

import kotlinx.serialization.KSerializer

/** The quote's serializer under the name the stocks.quote event serializer uses. */
object SecurityQuoteSerializer : KSerializer<SecurityQuote> by SecurityQuote.serializer()
