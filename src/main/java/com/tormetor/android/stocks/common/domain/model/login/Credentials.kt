/*
 * Holds a login token as a value that kotlinx.serialization can encode and Android can parcel. The
 * parcel gets only the token string, and reading back goes through the shared CREATOR.
 */
package com.tormetor.android.stocks.common.domain.model.login

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.logbook.DomainModelCreator
import kotlinx.serialization.Serializable

@Serializable
data class Credentials(
  val token: String,
) : Parcelable {
  
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Credentials> = DomainModelCreator(1)
  }
  
  override fun describeContents(): Int = 0
  
  override fun writeToParcel( out: Parcel, flags: Int ) {
    out.writeString( token )
  }
}
