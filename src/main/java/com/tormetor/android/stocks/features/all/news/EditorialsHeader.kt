/*
 * Editorial section header whose list id joins a fixed prefix with the title's string form.
 */
package com.tormetor.android.stocks.features.all.news

import com.tormetor.android.stocks.common.domain.BoxedString

data class EditorialsHeader(override val title: BoxedString.Simple) : NewsSectionHeader {
    override val id = "BuxContentHeader.$title"
}
