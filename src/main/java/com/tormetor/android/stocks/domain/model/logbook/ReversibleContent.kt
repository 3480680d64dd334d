/*
 * Contract shared by logbook contents that can be marked as reversals.
 */
package com.tormetor.android.stocks.domain.model.logbook

interface ReversibleContent {
    val reversal: Boolean
}
