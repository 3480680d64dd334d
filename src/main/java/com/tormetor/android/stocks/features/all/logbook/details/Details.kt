/*
 * A label/value row that LogbookDetailsViewModel builds for dates, amounts and accounts.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import com.tormetor.android.stocks.common.domain.BoxedString

data class Details(
    val label: BoxedString,
    val value: BoxedString,
) : LogbookDetailsListener
