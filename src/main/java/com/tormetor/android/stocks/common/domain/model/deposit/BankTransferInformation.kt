/*
 * Holds what a bank transfer deposit needs, and can be stored in Android bundles or serialized.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.account.BankAccount
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * bic and userLinkedBankAccount may be null, so readers must handle their absence.
 */
@Parcelize
@Serializable
data class BankTransferInformation(
    val beneficiaryName: String,
    val iban: String,
    val referenceNumber: String,
    val bic: String?,
    val userLinkedBankAccount: BankAccount?
) : Parcelable
