/*
 * Wraps one email address so it can travel as JSON through kotlinx.serialization and between
 * Android components as a Parcelable, writing just that string to the parcel.
 */
package com.tormetor.android.stocks.common.domain.model.login

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.logbook.DomainModelCreator
import kotlinx.serialization.Serializable

@Serializable
data class Email(
  val email: String
) : Parcelable {
  
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Email> = DomainModelCreator(2)
  }
  
  override fun describeContents(): Int = 0
  
  override fun writeToParcel( out: Parcel, flags: Int ) {
    out.writeString( email )
  }
}
