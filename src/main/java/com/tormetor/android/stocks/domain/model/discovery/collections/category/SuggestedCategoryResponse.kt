/*
 * Pairs a suggested category with a list of securities as one Parcelable value.
 */
package com.tormetor.android.stocks.domain.model.discovery.collections.category

import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.security.Security
import kotlinx.parcelize.Parcelize

@Parcelize
class SuggestedCategoryResponse(
    val collection: SuggestedCategory,
    val securities: List<Security>
) : Parcelable
