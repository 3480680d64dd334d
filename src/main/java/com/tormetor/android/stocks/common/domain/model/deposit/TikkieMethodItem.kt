/*
 * The TIKKIE deposit method item; it is a data class because it must always carry a non-null
 * TikkieConfiguration.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("TIKKIE")
data class TikkieMethodItem(override val configuration: TikkieConfiguration) : DepositMethodItem(DepositMethodType.TIKKIE)
