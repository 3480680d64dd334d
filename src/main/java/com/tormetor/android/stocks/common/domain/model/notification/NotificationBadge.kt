/*
 * Pairs a badge type with an integer value, and can be serialized with kotlinx.serialization or
 * passed through Android bundles as a Parcelable.
 */
package com.tormetor.android.stocks.common.domain.model.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class NotificationBadge(
    val type: NotificationBadgeType,
    val value: Int
) : Parcelable
