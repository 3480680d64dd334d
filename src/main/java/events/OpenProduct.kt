package events

import com.tormetor.android.stocks.common.domain.model.security.SecurityItem

/** Opens the product page of [item] in the Newsroom's own navigator. */
data class OpenProduct(val item: SecurityItem)
