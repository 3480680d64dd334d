package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.logbook.DomainModelCreator
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.ForexQuote
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * Models the information associated with the configuration of a request to an exchange for the
 * trading of an asset.
 */
@Serializable
data class OrderConfiguration(
   /**
    * The cash available to the user
    */
   val availableCash: BigMoney,
   /**
    * The available quantity
    */
   @Contextual
   val availableQuantity: BigDecimal?,
   /**
    * A money object containing the current bid price for the requested asset
    */
   val bid: BigMoney,
   /**
    * A money object containing the current offer price for the requested asset
    */
   val offer: BigMoney,
   /*
    * The possible client order types
    */
   val clientOrderTypes: List<ClientOrderType>,
   /**
    * The forex quote
    */
   val forexQuote: ForexQuote,
   /**
    * The maximum total value of this order
    */
   val valueLimit: BigMoney,

   /**
    * The tax rate for this trade
    */
   @Contextual
   val taxRate: BigDecimal,

   /**
    * The tob rate for this trade
    */
   @Contextual
   val tobRate: BigDecimal?,

   /**
    * The share limit for this order
    */
   @Contextual
   val shareLimit: BigDecimal

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the parcel layout and must match the reading sequence. Only
     * availableQuantity and tobRate can be null. Both go through writeSerializable, which takes
     * null without a separate flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        availableCash.writeToParcel(out, flags)
        out.writeSerializable(availableQuantity)
        bid.writeToParcel(out, flags)
        offer.writeToParcel(out, flags)
        // The count comes before the items so the reader knows how many to consume. An empty list
        // writes only 0.
        out.writeInt(clientOrderTypes.size)
        clientOrderTypes.forEach{ it.writeToParcel(out, flags)}
        forexQuote.writeToParcel(out, flags)
        valueLimit.writeToParcel(out, flags)
        out.writeSerializable(taxRate)
        out.writeSerializable(tobRate)
        out.writeSerializable(shareLimit)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderConfiguration> = DomainModelCreator(22)
    }
}
