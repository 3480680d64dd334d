/*
 * Holds the display state of a section header row, parcelable so it can be saved and identifiable
 * through its id.
 */
package com.tormetor.android.stocks.features.all.guide

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import identity.Identifiable

/**
 * With the secondary constructor, a header with title 42 gets the id "42", so headers sharing a
 * title also share an id.
 */
@Parcelize
data class GettingStartedSectionHeader(
    val title: Int,
    val uncompletedSteps: Int,
    val isExpanded: Boolean,
    val isEnabled: Boolean,
    override val id: String
) : Identifiable, Parcelable {

    // The id is derived from the title.
    constructor(
        title: Int,
        uncompletedSteps: Int,
        isExpanded: Boolean,
        isEnabled: Boolean
    ) : this(title, uncompletedSteps, isExpanded, isEnabled, title.toString())
}
