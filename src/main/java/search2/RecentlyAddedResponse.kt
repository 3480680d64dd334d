/*
 * Serializable response holding a list of securities, a list of basic tags and a parent tag. Each
 * basic tag is encoded through BasicTagSerializer rather than its default serializer.
 */
package search2

import com.tormetor.android.stocks.common.domain.model.search.BasicTag
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.common.domain.model.security.Security
import kotlinx.serialization.Serializable

@Serializable
data class RecentlyAddedResponse(
    val stocks: List<Security>,
    val tags: List<@Serializable(with = BasicTagSerializer::class) BasicTag>,
    val parentTag: Tag,
)
