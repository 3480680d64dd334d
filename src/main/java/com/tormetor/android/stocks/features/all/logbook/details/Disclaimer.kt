/*
 * Holds disclaimer text as a BoxedString.Simple, which is built from a string resource id.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import com.tormetor.android.stocks.common.domain.BoxedString

data class Disclaimer(
    val text: BoxedString.Simple
) : LogbookDetailsListener
