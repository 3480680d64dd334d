/*
 * A Parcelable glossary entry, so it can travel in Bundles; slug may be null.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GlossaryTerm(
    val title: String,
    val description: CharSequence,
    val slug: String?
) : Parcelable, GlossaryItem
