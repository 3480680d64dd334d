/*
 * Resolves an entry field to a NewBadgePlatform by exact, case-sensitive enum name; a missing
 * field or unknown name yields Unknown.
 */
package app.contentful.resolve

import com.contentful.java.cda.CDAEntry
import com.tormetor.android.stocks.contentful.data.newbadge.NewBadgePlatform

class NewBadgePlatformConverter : EntryFieldResolver {
    override fun resolveField(entry: CDAEntry, field: String): Any? {
        return runCatching {
            NewBadgePlatform.valueOf(entry.getField<String>(field))
        }.getOrDefault(NewBadgePlatform.Unknown)
    }
}
