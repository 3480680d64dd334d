package com.tormetor.android.stocks.common.domain.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import search2.NamedIdentifiable

/**
 * A domain object that consists of a regular [BasicTag] and boolean value of it being checked.
 */
@Parcelize
data class CheckableBasicTag(val tag: BasicTag, val checked: Boolean, val type: String?) :
    NamedIdentifiable, Parcelable {

    /**
     * id and name always come from tag, so entries wrapping equal tags report identical ones.
     */
    override val id: String
        get() = tag.id

    override val name: String
        get() = tag.name
}
