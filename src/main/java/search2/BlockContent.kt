/*
 * Holds the data for one content block: a boxed title, a count, an optional image and savings plan
 * category, and a slug and id.
 */
package search2

import com.tormetor.android.stocks.common.domain.BoxedString

data class BlockContent(
        val title: BoxedString,
        val count: Int,
        val imageUrl: String?,
        val slug: String,
        val id: String,
        val savingsPlanCategory: String?
)
