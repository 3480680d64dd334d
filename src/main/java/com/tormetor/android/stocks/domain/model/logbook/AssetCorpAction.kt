/*
 * Holds one corporate action on an asset: quantity, price in two currencies, exchange rate,
 * execution and value dates, product name, ISIN and description. It flattens all of these into a
 * Parcel. A Parcel carries no field names, so writeToParcel and CREATOR.createFromParcel must
 * handle the nine fields in exactly the same sequence. Adding or reordering a property means
 * changing both places together.
 */
package com.tormetor.android.stocks.domain.model.logbook

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import com.tormetor.android.stocks.domain.model.money.FxRate
import org.joda.time.DateTime
import java.math.BigDecimal

data class AssetCorpAction(
    val quantity: BigDecimal,
    val price: BigMoney,
    val priceInUserCurrency: BigMoney,
    val fxRate: FxRate,
    val executionDate: DateTime,
    val valueDate: DateTime,
    val productName: String,
    val isin: String,
    val description: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(quantity)
        // The nested money and rate values write their fields inline with no class header. The
        // creator must therefore read them through their own creators rather than readParcelable.
        price.writeToParcel(out, flags)
        priceInUserCurrency.writeToParcel(out, flags)
        fxRate.writeToParcel(out, flags)
        // DateTime and BigDecimal go through Java serialization, and readSerializable hands them
        // back as plain objects that the creator casts.
        out.writeSerializable(executionDate)
        out.writeSerializable(valueDate)
        out.writeString(productName)
        out.writeString(isin)
        out.writeString(description)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AssetCorpAction> =
            object : Parcelable.Creator<AssetCorpAction> {
                override fun createFromParcel(parcel: Parcel) = AssetCorpAction(
                    quantity = parcel.readSerializable() as BigDecimal,
                    price = parcelableCreator<BigMoney>().createFromParcel(parcel),
                    priceInUserCurrency = parcelableCreator<BigMoney>().createFromParcel(parcel),
                    fxRate = FxRate.CREATOR.createFromParcel(parcel),
                    executionDate = parcel.readSerializable() as DateTime,
                    valueDate = parcel.readSerializable() as DateTime,
                    productName = parcel.readString()!!,
                    isin = parcel.readString()!!,
                    description = parcel.readString()!!
                )
                override fun newArray(size: Int) = arrayOfNulls<AssetCorpAction>(size)
            }
    }
}
