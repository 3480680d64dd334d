/*
 * Parcelable, kotlinx-serializable identifiable tag carrying a display name and a large icon
 * string.
 */
package com.tormetor.android.stocks.common.domain.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import identity.Identifiable

@Parcelize
@Serializable
data class Tag(override val id: String, val iconLarge: String, val name: String) :
    Identifiable, Parcelable
