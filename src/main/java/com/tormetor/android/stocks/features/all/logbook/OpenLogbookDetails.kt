/*
 * LogbookBase subtype that carries a single LogbookEntry, compared by value.
 */
package com.tormetor.android.stocks.features.all.logbook

import com.tormetor.android.stocks.common.domain.model.logbook.LogbookEntry

data class OpenLogbookDetails(val content: LogbookEntry) : LogbookBase()
