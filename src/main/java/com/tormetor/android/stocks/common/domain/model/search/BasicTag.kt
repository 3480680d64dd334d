/*
 * Parcelable, kotlinx-serializable tag pairing an id with a display name through
 * NamedIdentifiable.
 */
package com.tormetor.android.stocks.common.domain.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import search2.NamedIdentifiable

@Parcelize
@Serializable
data class BasicTag(override val id: String, override val name: String) :
    NamedIdentifiable, Parcelable
