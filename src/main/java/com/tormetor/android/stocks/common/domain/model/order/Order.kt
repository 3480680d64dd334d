package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.logbook.DomainModelCreator
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.security.AssetType
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import identity.Identifiable
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * Models the information associated with a request to an exchange for the trading of an asset.
 */
@Serializable
data class Order(
   override val id: String,
   /**
    * Contains the order display type
    */
   val type: OrderDisplayType,
   /**
    * Contains the order direction (buy/sell)
    */
   val direction: OrderDirection,
   /**
    * Order isin
    */
   val isin: String,
   /**
    * The quantity of the asset in the order
    */
   @Contextual
   val quantity: BigDecimal?,
   /**
    * The price of the order
    */
   val price: BigMoney?,
   /**
    * The fee estimation associated with this order
    */
   val feeEstimate: BigMoney,
   /**
    * The date and time the order was created
    */
   @Contextual
   val createdDate: DateTime,
   /**
    * The state of the order, which can be one of a predefined list of values
    */
   val orderState: OrderState?,
   /**
    * The list of partial executions for the order
    */
   val partialExecutions: List<PartialExecution>?,
   /**
    * The expiry date and time of the order
    */
   @Contextual
   val expireDate: DateTime?,
   /**
    * The order number
    */
   val orderNumber: String?,
   /**
    * The order execution windows
    */
   val executionWindows: List<ExecutionWindow>,
   /**
    * Defines whether this order can be cancelled
    */
   val isCancellable: Boolean,
   /**
    * The tax estimate for this order
    */
   val taxEstimate: BigMoney?,
   /**
    * The tob estimate for this order
    */
   val tobEstimate: BigMoney? = null,

   /**
    * The stock security type
    */
   val securityType: SecurityType?,

   /**
    * The stock asset type
    */
   val assetType: AssetType? = null,

   val cashAmount: BigMoney?
) : Identifiable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the parcel layout, so values must be read back in exactly this
     * sequence. Add or move fields only in step with the reading side.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Enums are written by name, so renaming a constant changes the parceled value.
        out.writeString(type.name)
        out.writeString(direction.name)
        out.writeString(isin)
        // writeSerializable accepts null, so quantity and expireDate need no presence flag.
        out.writeSerializable(quantity)
        // Nullable parcelables and enums get a leading 1 or 0 presence flag. The value follows
        // only when the flag is 1.
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            price.writeToParcel(out, flags)
        }
        feeEstimate.writeToParcel(out, flags)
        out.writeSerializable(createdDate)
        if (orderState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(orderState.name)
        }
        // A null list writes only flag 0. An empty list writes 1 and then a count of 0, so the two
        // cases stay distinct.
        if (partialExecutions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(partialExecutions.size)
            partialExecutions.forEach { it.writeToParcel(out, flags) }
        }
        out.writeSerializable(expireDate)
        // writeString accepts null, so orderNumber needs no flag.
        out.writeString(orderNumber)
        // executionWindows is non-null, so it is written as a bare count followed by the items,
        // with no presence flag.
        out.writeInt(executionWindows.size)
        executionWindows.forEach { it.writeToParcel(out, flags) }
        // The Boolean is written as an int, 1 for true and 0 for false.
        out.writeInt(if (isCancellable) 1 else 0)
        if (taxEstimate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            taxEstimate.writeToParcel(out, flags)
        }
        if (tobEstimate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tobEstimate.writeToParcel(out, flags)
        }
        if (securityType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(securityType.name)
        }
        if (assetType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(assetType.name)
        }
        if (cashAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cashAmount.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = DomainModelCreator(21)
    }

}
