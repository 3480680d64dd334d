/*
 * Describes a price alert on one asset in one market, both Parcelable and serializable.
 */
package com.tormetor.android.stocks.common.domain.model.alert

import android.os.Parcelable
import identity.Identifiable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id is written to and read from the JSON key alertId rather than id; triggerInfo may be null.
 */
@Serializable
@Parcelize
data class Alert(
  @SerialName("alertId") override val id: String,
  val marketId: String,
  val assetId: String,
  val assetName: String,
  val alertPrice: BigMoney,
  val triggerInfo: AlertTriggerInfo?,
) : Identifiable, Parcelable {

  /**
   * Nested state with two values; Alert itself holds no field of this type.
   */
  enum class AlertState {
    ACTIVE, TRIGGERED
  }
}
