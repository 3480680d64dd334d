/*
 * Holds a required flag and two Joda DateTime cut-offs, one for account suspension and one for
 * deletion, either of which may be null.
 */
package com.tormetor.android.stocks.domain.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@Parcelize
data class DelayedTinInfo(
    val required: Boolean,
    val accountSuspendedCutOff: DateTime?,
    val accountDeletedCutOff: DateTime?,
) : Parcelable
