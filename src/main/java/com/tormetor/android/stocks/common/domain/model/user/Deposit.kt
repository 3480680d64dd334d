/*
 * Represents an account in deposit status under the DEPOSIT serial tag, exposing its stored type
 * as accountType.
 */
package com.tormetor.android.stocks.common.domain.model.user

import android.os.Parcel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import search2.DomainParcelCreator

/**
 * Account in deposit status.
 */
@Serializable
@SerialName("DEPOSIT")
data class Deposit(
    val type: AccountType
) : UserAccount() {

    override val accountType get() = type

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcels just the type, as its enum name rather than its ordinal.
        out.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR = DomainParcelCreator<Deposit>(15)
    }
}
