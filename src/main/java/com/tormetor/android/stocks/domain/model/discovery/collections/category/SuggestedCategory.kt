/*
 * Describes a suggested category by id, name and title; the description defaults to null when
 * omitted.
 */
package com.tormetor.android.stocks.domain.model.discovery.collections.category

import android.os.Parcelable
import identity.Identifiable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuggestedCategory(
    override val id: String,
    val categoryName: String,
    val title: String,
    val description: String? = null
) : Parcelable, Identifiable
