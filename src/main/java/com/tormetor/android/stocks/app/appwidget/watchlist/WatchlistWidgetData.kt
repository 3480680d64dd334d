/*
 * Parcels the watchlist widget's followed securities and display mode. The private creator must
 * read the size, the elements and the mode name back in the same order that writeToParcel writes
 * them.
 */
package com.tormetor.android.stocks.app.appwidget.watchlist

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.social.FollowedSecurity
import display.DisplayMode

data class WatchlistWidgetData(val positions: List<FollowedSecurity>,
                               val displayMode: DisplayMode) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The list is written as its size followed by each element
    dest.writeInt(positions.size)
    positions.forEach {
      dest.writeParcelable(it, flags)
    }
    dest.writeString(displayMode.name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<WatchlistWidgetData> = WatchlistWidgetCreator()
  }
}

private class WatchlistWidgetCreator : Parcelable.Creator<WatchlistWidgetData> {

  override fun newArray(size: Int): Array<WatchlistWidgetData?> {
    return arrayOfNulls(size)
  }

  @Suppress("UNCHECKED_CAST")
  override fun createFromParcel(parcel: Parcel): WatchlistWidgetData {

    val size = parcel.readInt()

    // An empty list is written as size 0, so the range is empty and no element is read.
    val positions = (0 until size).map {
      parcel.readParcelable<FollowedSecurity>(
              WatchlistWidgetData::class.java.classLoader)
    } as List<FollowedSecurity>

    // The mode is restored by constant name. valueOf throws for an unknown name, and the !! throws
    // when no string was written.
    val displayMode = DisplayMode.valueOf(parcel.readString()!!)

    return WatchlistWidgetData(positions, displayMode)
  }
}
