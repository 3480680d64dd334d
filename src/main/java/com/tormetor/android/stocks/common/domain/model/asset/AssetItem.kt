/*
 * Carries display fields for one asset and satisfies SecurityItem by overriding id and country.
 */
package com.tormetor.android.stocks.common.domain.model.asset

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.security.SecurityItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssetItem(
  override val id: String,
  override val country: Country?,
  val name: String,
  val securityTypeLabel: BoxedString?,
  val value: String,
  val performance: String?,
) : SecurityItem, Parcelable
