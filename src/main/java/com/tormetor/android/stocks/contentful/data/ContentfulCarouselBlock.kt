/*
 * Describes one carousel block read from serialized content, where each property takes the key
 * named in its SerializedName annotation and id is marked as the resource id instead. Some
 * property names differ from their keys: illustration fills imageUrl, securities fills isins, and
 * richDescription arrives as an AnnotatedString.
 */
package com.tormetor.android.stocks.contentful.data

import androidx.compose.ui.text.AnnotatedString
import contentful.rich.ResourceId
import contentful.rich.SerializedName
import java.math.BigDecimal

/**
 * Background colour, rich description, countries and all four savings-plan fields are nullable,
 * while title, subtitle, slug, imageUrl, display mode and isins are declared non-null. BigDecimal
 * keeps savingsPlanAmount as an exact decimal.
 */
data class ContentfulCarouselBlock(
    @SerializedName(serializedKey = "title")
    val title: String,
    @SerializedName(serializedKey = "subtitle")
    val subtitle: String,
    @SerializedName(serializedKey = "slug")
    val slug: String,
    @SerializedName(serializedKey = "illustration")
    val imageUrl: String,
    @SerializedName(serializedKey = "backgroundColor")
    val backgroundColor: String?,
    @SerializedName(serializedKey = "securitiesDisplayMode")
    val securitiesDisplayMode: SecuritiesDisplayMode,
    @SerializedName(serializedKey = "securities")
    val isins: List<ContentfulIsin>,
    @SerializedName(serializedKey = "richDescription")
    val richDescription: AnnotatedString?,
    @SerializedName(serializedKey = "countries")
    val countries: List<String>?,
    @SerializedName(serializedKey = "savingsPlanCategory")
    val savingsPlanCategory: String?,
    @SerializedName(serializedKey = "savingsPlanAmount")
    val savingsPlanAmount: BigDecimal?,
    @SerializedName(serializedKey = "savingsPlanSecurities")
    val savingsPlanSecurities: List<ContentfulIsinPercentage>?,
    @SerializedName(serializedKey = "savingsPlanToggle")
    val savingsPlanToggle: Boolean?,
    @ResourceId
    val id: String
)
