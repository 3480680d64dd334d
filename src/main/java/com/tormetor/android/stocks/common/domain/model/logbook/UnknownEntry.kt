/*
 * Represents a logbook record typed "unknown" that holds only a date and an envelope id. It has no
 * content and returns a null label resource id.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import kotlinx.serialization.SerialName

import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import org.joda.time.DateTime

@Parcelize
@kotlinx.serialization.Serializable
@SerialName("unknown")
data class UnknownEntry(
    @Contextual override val creationDate: DateTime,
    override val envelopId: String,
) : LogbookEntry() {

    @get:StringRes
    override val labelResId: Int?
        get() = null
}
