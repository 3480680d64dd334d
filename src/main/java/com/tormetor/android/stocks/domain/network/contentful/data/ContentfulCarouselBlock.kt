/*
 * Parcelable Contentful carousel item identified by id, with ISINs defaulting to an empty list and
 * an optional rich description.
 */
package com.tormetor.android.stocks.domain.network.contentful.data

import android.os.Parcelable
import identity.Identifiable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentfulCarouselBlock(
    val title: String,
    val subtitle: String,
    val slug: String,
    val imageUrl: String,
    val isins: List<String> = emptyList(),
    val richDescription: CharSequence?,
    override val id: String
) : Parcelable, Identifiable
