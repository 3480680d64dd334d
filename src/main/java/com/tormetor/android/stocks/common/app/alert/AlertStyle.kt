/*
 * Parcelable family of alert styles, each giving a string resource through getMessageRes. Equality
 * and hashing depend only on the concrete class and that resource.
 */
package com.tormetor.android.stocks.common.app.alert

import android.os.Parcelable
import androidx.annotation.StringRes
import com.tormetor.android.stocks.R
import kotlinx.parcelize.Parcelize

sealed class AlertStyle : Parcelable {

  @StringRes
  abstract fun getMessageRes(): Int

  final override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (javaClass != other?.javaClass) {
      return false
    }

    // Other fields are ignored, so Simple(r, true) equals Simple(r, false), and Confirmation(r, a)
    // equals Confirmation(r, b).
    return getMessageRes() == (other as AlertStyle).getMessageRes()
  }

  final override fun hashCode() = getMessageRes()

  // region Subclasses

  @Parcelize
  class Simple(
    @StringRes private val messageRes: Int = android.R.string.ok,
    val cancelable: Boolean = true
  ) : AlertStyle() {

    override fun getMessageRes() = messageRes
  }

  @Parcelize
  open class Confirmation(
    @StringRes private val messageRes: Int,
    @StringRes open val cancelRes: Int
  ) : AlertStyle() {

    /**
     * The cancel label defaults to the platform cancel string.
     */
    constructor(@StringRes messageRes: Int) : this(messageRes, android.R.string.cancel)

    override fun getMessageRes() = messageRes
  }


  @Parcelize
  class NegativeConfirmation(
    @StringRes private val messageRes: Int,
    @StringRes override val cancelRes: Int
  ) : Confirmation(messageRes, cancelRes) {

    override fun getMessageRes() = messageRes
  }


  /**
   * A singleton Confirmation that uses the retry string and the default cancel label.
   */
  @Parcelize
  object Retry : Confirmation(R.string.common_retry)
  // endregion
}
