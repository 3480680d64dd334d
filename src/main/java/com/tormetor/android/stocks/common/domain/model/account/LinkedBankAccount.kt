/*
 * Derives the id of a linked bank account by joining the bank name and IBAN end, so "Bank" and
 * "1234" give "Bank1234".
 */
package com.tormetor.android.stocks.common.domain.model.account

import android.os.Parcelable
import identity.Identifiable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class LinkedBankAccount(
    val bankName: String,
    val ibanEnd: String
) : Parcelable, Identifiable {
    override val id: String
        get() = bankName + ibanEnd
}
