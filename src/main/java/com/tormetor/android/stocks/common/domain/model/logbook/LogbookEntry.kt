/*
 * Sealed base for logbook entries: each subclass supplies a creation date, an envelope id and a
 * nullable label resource, and deserialization picks the subclass by its serial name.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import android.os.Parcelable
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
sealed class LogbookEntry : Parcelable {

    abstract val creationDate: @Contextual DateTime
    abstract val envelopId: String
    abstract val labelResId: Int?

    /** The envelope id under the name the screens read. */
    open val envelopeId: String
        get() = envelopId
}
