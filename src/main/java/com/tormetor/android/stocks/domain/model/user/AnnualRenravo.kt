/*
 * Holds optional RenravoInfo and RenravoBody values; body defaults to null, so callers can build
 * one from info alone.
 */
package com.tormetor.android.stocks.domain.model.user

import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.account.renravo.RenravoBody
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnnualRenravo(
    val info: RenravoInfo?,
    val body: RenravoBody? = null,
) : Parcelable
