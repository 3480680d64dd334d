/*
 * Logbook content variant that wraps one Withdraw inside a logbook entry.
 */
package com.tormetor.android.stocks.domain.model.logbook

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class WithdrawContent(
    val withdraw: Withdraw,
) : LogbookContent()
