package com.tormetor.android.stocks.common.domain.model.sdd

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.address.Address
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * A direct-debit mandate: its id (null until the user has signed one), the user's address, the
 * company that collects, and the signing date.
 */
@Parcelize
@Serializable
data class DirectDebitMandate(
    val id: String?,
    val address: Address,
    val receiver: DirectDebitRecipient,
    @Contextual val date: DateTime?,
) : Parcelable
