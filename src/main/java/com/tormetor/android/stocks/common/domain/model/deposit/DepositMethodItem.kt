/*
 * Base of the deposit method items; each subclass fixes its type, which also supplies its id.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import android.os.Parcelable
import kotlinx.serialization.Serializable
import identity.Identifiable

@Serializable
sealed class DepositMethodItem(val type: DepositMethodType = DepositMethodType.UNKNOWN) : Parcelable, Identifiable {
    /**
     * The id is the enum constant name, so TikkieMethodItem gives "TIKKIE".
     */
    override val id: String
        get() = type.name

    abstract val configuration: DepositMethodConfiguration?
}
