/*
 * Holds a security's id and optional country, parceled as the id string then the country via
 * writeParcelable.
 */
package com.tormetor.android.stocks.app.calendar.model

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.onboarding.Country
import com.tormetor.android.stocks.domain.model.security.SecurityItem

/**
 * Represents a security item in a financial calendar.
 */
data class SelraLixSecurityItem(
  override val id: String,
  override val country: Country?,
) : SecurityItem, Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    // writeParcelable records the country's class name too, and writes a null country as null.
    out.writeParcelable(country, flags)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<SelraLixSecurityItem> = SelraLixSecurityItemCreator()
  }
}
