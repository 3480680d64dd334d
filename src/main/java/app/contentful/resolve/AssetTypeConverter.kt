/*
 * Resolves an entry field to a ContentfulAssetType by upper-casing its string with the root
 * locale; any failure yields ALL.
 */
package app.contentful.resolve

import com.contentful.java.cda.CDAEntry
import com.tormetor.android.stocks.contentful.data.ContentfulAssetType
import java.util.Locale

class AssetTypeConverter : EntryFieldResolver {
    override fun resolveField(entry: CDAEntry, field: String): Any? {
        return runCatching {
            ContentfulAssetType.valueOf(entry.getField<String>(field).uppercase(Locale.ROOT))
        }.getOrDefault(ContentfulAssetType.ALL)
    }
}
