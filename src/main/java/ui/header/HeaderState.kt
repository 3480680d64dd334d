package ui.header

import com.tormetor.android.stocks.common.domain.BoxedString

/** A collapsible list header's texts; a null text hides its view. */
data class HeaderState(
    val title: BoxedString? = null,
    val subtitle: BoxedString? = null,
    val date: BoxedString? = null,
    val caption: BoxedString? = null,
)
