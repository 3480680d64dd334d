/*
 * Resolves a numeric entry field to a BigDecimal through its double value, so precision is limited
 * to a double's.
 */
package app.contentful.resolve

import com.contentful.java.cda.CDAEntry
import java.math.BigDecimal

class BigDecimalConverter : EntryFieldResolver {
    override fun resolveField(entry: CDAEntry, field: String): Any? {
        return BigDecimal.valueOf(entry.getField<Number>(field).toDouble())
    }
}
