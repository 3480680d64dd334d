/*
 * Describes a selectable bank with its name, countries, logo and icon URLs and an optional FAQ
 * link.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import kotlinx.serialization.SerialName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import identity.Identifiable

@Parcelize
@Serializable
data class YapilyBank(
    @SerialName("yapilyId") override val id: String,
    val name: String,
    val countryCodes: List<String>,
    val logoUrl: String,
    val iconUrl: String,
    val faqUrl: String?
) : Parcelable, Identifiable
