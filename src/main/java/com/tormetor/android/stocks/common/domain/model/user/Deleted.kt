/*
 * Represents a deleted account under the DELETED serial tag, exposing its stored type as
 * accountType.
 */
package com.tormetor.android.stocks.common.domain.model.user

import android.os.Parcel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import search2.DomainParcelCreator

/**
 * Account in deleted.
 */
@Serializable
@SerialName("DELETED")
data class Deleted(
    val type: AccountType
) : UserAccount() {

    override val accountType get() = type

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the type is parcelled, as its enum name string.
        out.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR = DomainParcelCreator<Deleted>(14)
    }
}
