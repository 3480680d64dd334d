/*
 * Carries an exchange rate, both raw and optionally marked up, with its currency pair, product
 * currency and decimal count. Both BigDecimals use contextual serializers for JSON and go into the
 * parcel as Serializable values, which lets the nullable marked-up rate be written as null.
 */
package com.tormetor.android.stocks.common.domain.model.money

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.logbook.DomainModelCreator
import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class FxRate(
  @Contextual val rawExchangeRate: BigDecimal,
  @Contextual val markedUpExchangeRate: BigDecimal?,
  val currencyPair: String,
  val productCurrency: String,
  val decimals: Int
) : Parcelable {
  
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FxRate> = DomainModelCreator(6)
  }
  
  override fun describeContents(): Int = 0
  
  override fun writeToParcel( out: Parcel, flags: Int ) {
    out.writeSerializable( rawExchangeRate )
    out.writeSerializable( markedUpExchangeRate )
    out.writeString( currencyPair )
    out.writeString( productCurrency )
    out.writeInt( decimals )
  }
}
