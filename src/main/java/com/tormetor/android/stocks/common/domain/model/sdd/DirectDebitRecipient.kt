package com.tormetor.android.stocks.common.domain.model.sdd

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.address.Address
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The company that collects a direct debit: its name, on whose behalf it collects, its creditor
 * id and its address.
 */
@Parcelize
@Serializable
data class DirectDebitRecipient(
    val companyName: String,
    val onBehalfOf: String?,
    val cid: String,
    val address: Address,
) : Parcelable
