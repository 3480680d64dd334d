/*
 * Interest is a serializable, parcelable wrapper holding only the accrued interest data.
 */
package com.tormetor.android.stocks.common.domain.model.portfolio

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Interest(val accrued: AccruedInterest) : Parcelable
