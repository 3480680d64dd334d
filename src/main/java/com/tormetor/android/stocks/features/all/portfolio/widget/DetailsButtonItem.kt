/*
 * Describes a button row whose id joins title and subtitle with no separator, so "ab"+"c" and
 * "a"+"bc" share an id.
 */
package com.tormetor.android.stocks.features.all.portfolio.widget

import identity.Identifiable

data class DetailsButtonItem(val title: String, val subtitle: String, val enabled: Boolean = true) : Identifiable {

    override val id: String get() = "$title$subtitle"

    override fun equals(other: Any?): Boolean {
        if (other !is DetailsButtonItem) {
            return false
        }

        return title == other.title &&
            subtitle == other.subtitle &&
            enabled == other.enabled
    }

    override fun toString(): String = "{$title,$subtitle}"

    /**
     * The hash comes from title and subtitle only; equal items always agree on both, so this stays
     * consistent with equals even though enabled is ignored.
     */
    override fun hashCode(): Int = toString().hashCode()

}
