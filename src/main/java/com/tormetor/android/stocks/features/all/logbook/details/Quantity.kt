/*
 * A quantity row that pairs a resource-id label with a plain-text value.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import com.tormetor.android.stocks.common.domain.BoxedString

data class Quantity(
    val label: BoxedString.Simple,
    val value: BoxedString.Plain
) : LogbookDetailsListener
