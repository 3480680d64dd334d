/*
 * One tutorial slide: title and description string resources, a raw animation resource and its
 * button state, keyed by a string id.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import identity.Identifiable

internal data class RecurringDepositEducationalItem(
    override val id: String,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @RawRes val animation: Int,
    val buttonState: RecurringDepositEducationalButtonState,
) : Identifiable
