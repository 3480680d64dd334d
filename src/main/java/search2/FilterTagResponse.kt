/*
 * Decodes a filter-tag response that holds the parent tag, the securities matching it, and further
 * tags as BasicTag values.
 */
package search2

import com.tormetor.android.stocks.common.domain.model.search.BasicTag
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.common.domain.model.security.Security
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * The opt-in is required by JsonNames, which lets decoding accept "stocks" as another key for
 * securities; encoding still writes the property name.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class FilterTagResponse(
    val parentTag: Tag,
    @JsonNames("stocks")
    val securities: List<Security>,
    val tags: List<BasicTag>
)
