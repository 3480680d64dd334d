/*
 * A bank account's id, bank name and IBAN end, which can be serialized with kotlinx or passed as a
 * Parcelable.
 */
package com.tormetor.android.stocks.common.domain.model.account

import android.os.Parcelable
import identity.Identifiable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class BankAccount(
    override val id: String,
    val bankName: String,
    val ibanEnd: String
) : Parcelable, Identifiable
