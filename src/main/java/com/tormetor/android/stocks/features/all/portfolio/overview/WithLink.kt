/*
 * Describes an entry with text made of a prepended string resource, a separator string and an
 * appended string resource. By default it uses the reserved text, a single space and a read-more
 * string.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.annotation.StringRes
import com.tormetor.android.stocks.R

data class WithLink(
    @StringRes val prepend: Int = R.string.account_details_description_reserved,
    val separator: String = " ",
    @StringRes val append: Int = R.string.account_details_description_reserved_read_more,
) : AccountDetailsEntryDescription()
