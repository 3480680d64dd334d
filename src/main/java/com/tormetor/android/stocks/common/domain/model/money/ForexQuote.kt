/*
 * Holds a forex quote keyed by id, with base and quote currencies and marked-up bid and ask prices
 * read from the JSON fields markupBid and markupAsk. BigMoney's EUR conversions read its id, bid
 * and ask. Parceling writes the three strings, then bid, then ask, and identifier simply mirrors
 * id.
 */
package com.tormetor.android.stocks.common.domain.model.money

import kotlinx.serialization.SerialName

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.logbook.DomainModelCreator
import com.tormetor.android.stocks.common.domain.model.security.SecurityIdentity
import identity.Identifiable
import kotlinx.serialization.Serializable

@Serializable
data class ForexQuote(
  override val id: String,
  val baseCurrency: String,
  val quoteCurrency: String,
  @SerialName("markupBid") val bid: BigMoney,
  @SerialName("markupAsk") val ask: BigMoney
) : Identifiable, SecurityIdentity, Parcelable {
  
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ForexQuote> = DomainModelCreator(5)
  }
  
  override val identifier: String
    get() = id
  
  fun isSameCurrency(): Boolean =
    baseCurrency == quoteCurrency
  
  override fun describeContents(): Int = 0
  
  override fun writeToParcel( out: Parcel, flags: Int ) {
    out.writeString( id )
    out.writeString( baseCurrency )
    out.writeString( quoteCurrency )
    bid.writeToParcel( out, flags )
    ask.writeToParcel( out, flags )
  }
}
