/*
 * Represents a blocked account, tagged BLOCKED for polymorphic serialization, whose reason
 * defaults to REGULAR when not supplied.
 */
package com.tormetor.android.stocks.common.domain.model.user

import android.os.Parcel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import search2.DomainParcelCreator

/**
 * Account in blocked.
 */
@Serializable
@SerialName("BLOCKED")
data class Blocked(
    val type: AccountType,
    val statusReason: StatusReason = StatusReason.REGULAR
) : UserAccount() {

    override val accountType get() = type

    override fun describeContents(): Int = 0

    /**
     * Both enums are written as name strings, type first, so a reader must restore them in that
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeString(statusReason.name)
    }

    companion object {
        @JvmField
        val CREATOR = DomainParcelCreator<Blocked>(11)
    }
}
