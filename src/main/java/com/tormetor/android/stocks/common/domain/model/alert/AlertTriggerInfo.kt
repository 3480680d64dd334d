/*
 * Pairs a Joda DateTime with a BigMoney price for an alert; the DateTime is @Contextual, so
 * serialization needs a registered DateTime serializer.
 */
package com.tormetor.android.stocks.common.domain.model.alert

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
@Parcelize
data class AlertTriggerInfo(
  @Contextual val triggeredAt: DateTime,
  val triggerPrice: BigMoney,
): Parcelable
