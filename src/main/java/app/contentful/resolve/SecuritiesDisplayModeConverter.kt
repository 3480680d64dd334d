/*
 * Resolves an entry field to a SecuritiesDisplayMode by handing the raw field value to
 * SecuritiesDisplayMode.withName.
 */
package app.contentful.resolve

import com.contentful.java.cda.CDAEntry
import com.tormetor.android.stocks.contentful.data.SecuritiesDisplayMode

class SecuritiesDisplayModeConverter : EntryFieldResolver {

    override fun resolveField(entry: CDAEntry, field: String): Any {
        return SecuritiesDisplayMode.withName(entry.getField(field))
    }
}
