/*
 * Moves the portfolio widget's data across Android parcels: its positions, display mode, details
 * flag and two optional money totals. writeToParcel and the private creator work as a pair. The
 * creator reads the fields back in exactly the order they are written, so adding or reordering a
 * field needs the same change on both sides.
 */
package com.tormetor.android.stocks.app.appwidget.portfolio

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import com.tormetor.android.stocks.domain.model.position.SecurityPosition
import display.DisplayMode

data class PortfolioWidgetData(val positions: List<SecurityPosition>,
                               val displayMode: DisplayMode,
                               val showDetails: Boolean,
                               val totalAccount: BigMoney?,
                               val allTimeValue: BigMoney?) : Parcelable {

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
    // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
    dest.writeInt(if (showDetails) 1 else 0)
    // Both totals are nullable; writeParcelable records a null, so the matching readParcelable
    // returns null.
    dest.writeParcelable(totalAccount, flags)
    dest.writeParcelable(allTimeValue, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PortfolioWidgetData> = PortfolioWidgetCreator()
  }
}

private class PortfolioWidgetCreator : Parcelable.Creator<PortfolioWidgetData> {

  override fun newArray(size: Int): Array<PortfolioWidgetData?> {
    return arrayOfNulls(size)
  }

  @Suppress("UNCHECKED_CAST")
  override fun createFromParcel(parcel: Parcel): PortfolioWidgetData {

    val size = parcel.readInt()

    val positions = (0 until size).map {
      parcel.readParcelable<SecurityPosition>(PortfolioWidgetData::class.java.classLoader)
    } as List<SecurityPosition>

    // The mode travels as its enum constant name. valueOf throws if the name matches no constant,
    // and the !! throws if no string was written.
    val displayMode = DisplayMode.valueOf(parcel.readString()!!)
    val showDetails = parcel.readInt() != 0
    val totalAccount = parcel.readParcelable<BigMoney>(PortfolioWidgetData::class.java.classLoader)
    val allTimeValue = parcel.readParcelable<BigMoney>(PortfolioWidgetData::class.java.classLoader)

    return PortfolioWidgetData(positions,
        displayMode,
        showDetails,
        totalAccount,
        allTimeValue)
  }
}
