/*
 * Parcelable logbook record holding an id, its content, creation time and a separate content type.
 */
package com.tormetor.android.stocks.domain.model.logbook

import android.annotation.SuppressLint
import android.os.Parcelable
import identity.Identifiable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * The ParcelCreator lint check is suppressed because Parcelize generates the creator.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class LogbookEntry(
    override val id: String,
    val content: LogbookContent,
    val creationDate: DateTime,
    val type: ContentType,
) : Identifiable, Parcelable
