/*
 * Parcelable glossary entry, identified by id, with a title and an optional rich description.
 */
package com.tormetor.android.stocks.domain.network.contentful.data

import android.os.Parcelable
import identity.Identifiable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentfulGlossaryTerm(
    override val id: String,
    val title: String,
    val richDescription: CharSequence?
): Parcelable, Identifiable
