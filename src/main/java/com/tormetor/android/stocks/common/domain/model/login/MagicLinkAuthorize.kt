/*
 * Pairs an authorization type, which defaults to the literal magiclink, with a Credentials token.
 * Parceling writes the type string and then hands the same parcel to Credentials, so the token
 * follows the type.
 */
package com.tormetor.android.stocks.common.domain.model.login

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.logbook.DomainModelCreator
import kotlinx.serialization.Serializable

@Serializable
data class MagicLinkAuthorize(
  val type: String = "magiclink",
  val credentials: Credentials
) : Parcelable {
  
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MagicLinkAuthorize> = DomainModelCreator(3)
  }
  
  override fun describeContents(): Int = 0
  
  override fun writeToParcel( out: Parcel, flags: Int ) {
    out.writeString( type )
    credentials.writeToParcel( out, flags )
  }
}
