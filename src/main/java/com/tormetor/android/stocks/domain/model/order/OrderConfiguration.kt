package com.tormetor.android.stocks.domain.model.order

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import com.tormetor.android.stocks.domain.model.money.ForexQuote
import java.math.BigDecimal

/**
 * Contains order configuration.
 *
 * @property availableCash user's cash.
 * @property availableQuantity shares of ticker in user portfolio.
 * @property bid bid price.
 * @property offer offer price.
 * @property clientOrderTypes available client order types
 * @property forexQuote forex quote used to convert amounts when it is not identity.
 * @property valueLimit maximum value limit per order.
 * @property taxRate tax rate used to calculate the estimated tax.
 * @property shareLimit maximum share limit per order.
 */
data class OrderConfiguration(
    val availableCash: BigMoney,
    val availableQuantity: BigDecimal?,
    val bid: BigMoney,
    val offer: BigMoney,
    val clientOrderTypes: List<ClientOrderType>,
    val forexQuote: ForexQuote,
    val valueLimit: BigMoney,
    val taxRate: BigDecimal,
    val shareLimit: BigDecimal
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in exactly the order createFromParcel reads them. Reordering, adding or
     * dropping a field on one side only shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        availableCash.writeToParcel(out, flags)
        // writeSerializable accepts null, so a missing quantity comes back as null through the
        // nullable cast on read.
        out.writeSerializable(availableQuantity)
        bid.writeToParcel(out, flags)
        offer.writeToParcel(out, flags)
        // List is written as its size followed by each element
        out.writeInt(clientOrderTypes.size)
        // The count is written first so that List(parcel.readInt()) knows how many elements to
        // rebuild. An empty list writes only 0.
        clientOrderTypes.forEach { it.writeToParcel(out, flags) }
        forexQuote.writeToParcel(out, flags)
        valueLimit.writeToParcel(out, flags)
        out.writeSerializable(taxRate)
        out.writeSerializable(shareLimit)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderConfiguration> {
            // Constructor arguments are evaluated left to right, so each read consumes the parcel
            // in the same sequence writeToParcel produced it.
            override fun createFromParcel(parcel: Parcel) = OrderConfiguration(
                parcelableCreator<BigMoney>().createFromParcel(parcel),
                parcel.readSerializable() as BigDecimal?,
                parcelableCreator<BigMoney>().createFromParcel(parcel),
                parcelableCreator<BigMoney>().createFromParcel(parcel),
                List(parcel.readInt()) { ClientOrderType.CREATOR.createFromParcel(parcel) },
                ForexQuote.CREATOR.createFromParcel(parcel),
                parcelableCreator<BigMoney>().createFromParcel(parcel),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal
            )

            override fun newArray(size: Int): Array<OrderConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }
}
