/*
 * Carries the four texts of the withdraw confirmation dialog: title, message and the two button
 * labels. It is Parcelable, so it can pass through a Bundle or Intent. writeToParcel writes the
 * four BoxedString values in a fixed order, and CREATOR reads them back in that same order. The
 * class also has field-wise equality and hashing, and its toString prints the short name Interest.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.BoxedString

class WithdrawConfirmationArgsInterest(
  val title: BoxedString,
  val message: BoxedString,
  val withdraw: BoxedString,
  val earnInterest: BoxedString
) : Parcelable, WithdrawListener {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The order here is the parcel format. If fields are reordered or one is added,
    // createFromParcel must change in the same way, or the texts land in the wrong fields.
    parcel.writeParcelable(title, flags)
    parcel.writeParcelable(message, flags)
    parcel.writeParcelable(withdraw, flags)
    parcel.writeParcelable(earnInterest, flags)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is WithdrawConfirmationArgsInterest) {
      return false
    }
    if (title != other.title) {
      return false
    }
    if (message != other.message) {
      return false
    }
    if (withdraw != other.withdraw) {
      return false
    }
    if (earnInterest != other.earnInterest) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Each field feeds the hash in turn. With field hashes 1, 2, 3 and 4, the result is ((1 * 31 +
    // 2) * 31 + 3) * 31 + 4 = 31810.
    var result = title.hashCode()
    result = (31 * result) + message.hashCode()
    result = (31 * result) + withdraw.hashCode()
    result = (31 * result) + earnInterest.hashCode()
    return result
  }

  override fun toString(): String {
    return "Interest(title=$title, message=$message, withdraw=$withdraw, earnInterest=$earnInterest)"
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<WithdrawConfirmationArgsInterest> = object : Parcelable.Creator<WithdrawConfirmationArgsInterest> {
      // Reads the four texts in the order writeToParcel wrote them.
      override fun createFromParcel(parcel: Parcel): WithdrawConfirmationArgsInterest {
        // The parcel stores each value's class name, and readParcelable needs a loader that can
        // find BoxedString and its subtypes when it rebuilds them.
        val loader = BoxedString::class.java.classLoader
        // The !! on each read throws NullPointerException if the parcel holds null where a text
        // was expected.
        return WithdrawConfirmationArgsInterest(
          parcel.readParcelable(loader)!!, parcel.readParcelable(loader)!!,
          parcel.readParcelable(loader)!!, parcel.readParcelable(loader)!!,
        )
      }

      // Gives an array of nulls of the requested size, as the Parcelable.Creator contract expects.
      override fun newArray(size: Int): Array<WithdrawConfirmationArgsInterest?> = arrayOfNulls(size)
    }
  }
}
