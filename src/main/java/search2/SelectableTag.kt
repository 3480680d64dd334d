/*
 * Pairs a tag with a selection flag, and its id is copied from the tag when constructed.
 */
package search2

import com.tormetor.android.stocks.common.domain.model.search.Tag
import identity.Identifiable

data class SelectableTag(
    val tag: Tag,
    val selected: Boolean
): Identifiable {
    override val id = tag.id
}
