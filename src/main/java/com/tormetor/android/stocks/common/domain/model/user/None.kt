/*
 * Represents an account with status NONE under that serial tag, reporting its stored type as
 * accountType.
 */
package com.tormetor.android.stocks.common.domain.model.user

import android.os.Parcel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import search2.DomainParcelCreator

@Serializable
@SerialName("NONE")
data class None(
    val type: AccountType
) : UserAccount() {

    override val accountType get() = type

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parcel holds only the type's enum name.
        out.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR = DomainParcelCreator<None>(16)
    }
}
